package travel.ticketless.app.activities.ticket.ticketDisplay.reservations

import co.zenbevo.android.lib.reservations_api.model.ReservationModel

/**
 * The ticket display's reservations as its list shows them: [Disabled] when the app has no
 * reservations tab (the view model then gives no list), else [Enabled] with the reservations to
 * show and the row to scroll to (the first, soonest one).
 */
sealed class ReservationsState {
    data object Disabled : ReservationsState()

    data class Enabled(val reservations: List<ReservationModel>, val position: Int) : ReservationsState()

    companion object {
        /** The state for the view model's reservations list (null without the reservations tab). */
        fun of(reservations: List<ReservationModel>?): ReservationsState =
            if (reservations == null) Disabled else Enabled(reservations, 0)
    }
}
