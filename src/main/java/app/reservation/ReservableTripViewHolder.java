package app.reservation;

import app.interop.MultiDispatch;

import app.reservations2.ReservationAdapter;

import app.ui.binding.ReservationFrameBinding;

import app.util2.ViewClicks;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.zenbevo.android.lib.reservations_api.model.ReservableTripModel;

public final class ReservableTripViewHolder extends RecyclerView.ViewHolder {
    public final ReservationFrameBinding binding;
    /**
     * The constructor does not set this, so it stays null until assigned.
     */
    public ReservableTripModel reservableTrip;

    public ReservableTripViewHolder(ReservationTripAdapter clicks, View view) {
        super(view);
        this.binding = ReservationFrameBinding.bind(view);

        // Clicks on the whole item view pass the bound-trip filter and the trip mapper, then reach clicks.clickSubject.
        // The subscription is made once, here.
        ViewClicks.clicks(view).filter(new MultiDispatch(14, this)).map(new ReservationAdapter(23, this)).subscribe(clicks.clickSubject);
    }
}
