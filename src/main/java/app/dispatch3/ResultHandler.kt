package app.dispatch3

import kotlin.coroutines.Continuation

/**
 * One-argument callbacks chosen by [kind], on [target]:
 * - 8: ReservationsFragment ([target]) follows the reservations state: once one that is not loading
 *   arrives, the retry's wait (ReservationsStateHandler type 5: button off, progress shown) ends.
 * - 12: an error of the product lookup resumes the waiting coroutine ([target]) with it.
 * - 13: an alert row's hide button hands its alert ([value]) to the alerts view model ([target]),
 *   which dismisses it.
 */
class ResultHandler(
    val kind: Int,
    val target: Any?,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            8 -> if (value !is app.resource.LoadingState<*>) with((target as travel.nornerio.app.activities.main.reservations.ReservationsFragment).binding) {
                actionButton.isEnabled = true
                progressReservationsTamper.visibility = android.view.View.INVISIBLE
            }
            12 -> (target as Continuation<Boolean>).resumeWith(Result.failure(value as Throwable))
            13 -> (target as alerts4.AlertsViewModel).onHideAlert(value as travel.ticketless.app.activities.alerts.AlertsContract.Model.Alert)
            else -> throw IllegalStateException("ResultHandler kind $kind has no function")
        }
    }
}
