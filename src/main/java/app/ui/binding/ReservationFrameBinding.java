/*
 * Wraps a reservation item view and its frame layout root. bind looks the item up by a fixed
 * resource id, builds a kind-0 binding and throws when the item is absent. getRoot returns the
 * frame for every kind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import travel.nornerio.app.ui.views.ReservationItemView;

public final class ReservationFrameBinding implements androidx.viewbinding.ViewBinding {

    public final ReservationItemView reservation;
    public final int kind;

    public final FrameLayout second;

    public ReservationFrameBinding(FrameLayout root, ReservationItemView reservation2, int kind) {
        this.kind = kind;
        this.second = root;
        this.reservation = reservation2;
    }

    /**
     * rootView must itself be a FrameLayout, because the success path casts it. A missing child
     * yields a NullPointerException naming that id's resource, not a null binding.
     */
    public static ReservationFrameBinding bind(View rootView) {
        final ReservationItemView bookingItemView = (ReservationItemView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, 2131363459);
        if (bookingItemView != null) {
            return new ReservationFrameBinding((FrameLayout) rootView, bookingItemView, 0);
        }
        throw new NullPointerException(
                "Missing required view with ID: " +
                        rootView.getResources().getResourceName(2131363459));
    }

    /** The reservation item view, as the trip list's holders read it. */
    public final ReservationItemView getReservationItemView() {
        return reservation;
    }

    @Override
    public final View getRoot() {
        switch (this.kind) {
            case 0:
            default:
                return this.second;
        }
    }
}
