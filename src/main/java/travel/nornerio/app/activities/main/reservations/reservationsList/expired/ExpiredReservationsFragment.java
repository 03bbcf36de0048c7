/*
 * Supplies the shared reservations list with the settings for expired reservations: the EXPIRED
 * reservation type, fixed empty-state and header resource ids, and a flag that turns cancellation
 * off.
 */
package travel.nornerio.app.activities.main.reservations.reservationsList.expired;

import travel.nornerio.app.activities.main.reservations.ReservationsContract;
import travel.ticketless.app.activities.main.reservations.reservationsList.ReservationsListFragment;

public final class ExpiredReservationsFragment extends ReservationsListFragment {
    public final ReservationsContract.ReservationType reservationType = ReservationsContract.ReservationType.EXPIRED;

    @Override
    public final int getEmptyStateResId() {
        return 2132018527;
    }

    @Override
    public final int getHeaderResId() {
        return 2131231078;
    }

    @Override
    public final boolean isCancellable() {
        // Fixed false, so no entry in this list is offered for cancellation.
        return false;
    }

    @Override
    public final ReservationsContract.ReservationType getReservationType() {
        return this.reservationType;
    }
}
