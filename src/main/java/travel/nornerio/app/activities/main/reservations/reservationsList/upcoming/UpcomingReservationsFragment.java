/*
 * Supplies the shared reservations list with the settings for upcoming reservations: the UPCOMING
 * reservation type, fixed empty-state and header resource ids, and cancellation turned on.
 */
package travel.nornerio.app.activities.main.reservations.reservationsList.upcoming;

import travel.nornerio.app.activities.main.reservations.ReservationsContract;
import travel.ticketless.app.activities.main.reservations.reservationsList.ReservationsListFragment;

public final class UpcomingReservationsFragment extends ReservationsListFragment {
    public final ReservationsContract.ReservationType reservationType = ReservationsContract.ReservationType.UPCOMING;
    /**
     * Always true; isCancellable returns this field.
     */
    public final boolean upcoming = true;

    @Override
    public final int getEmptyStateResId() {
        return 2132018535;
    }

    @Override
    public final int getHeaderResId() {
        return 2131231145;
    }

    @Override
    public final boolean isCancellable() {
        // Returns true for every entry, unlike the expired list, which returns false.
        return this.upcoming;
    }

    @Override
    public final ReservationsContract.ReservationType getReservationType() {
        return this.reservationType;
    }
}
