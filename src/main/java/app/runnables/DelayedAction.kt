package app.runnables

import travel.nornerio.app.activities.main.reservations.ReservationsFragment

/**
 * A follow-up posted to run later on a view's queue; [kind] picks it. Kind 13: the reservations
 * tab, a moment after its reservations arrived, shows the reservation list.
 */
class DelayedAction(private val kind: Int, private val receiver: Any) : Runnable {
    override fun run() {
        when (kind) {
            13 -> (receiver as ReservationsFragment).showReservationsList()
            else -> throw IllegalStateException("DelayedAction kind $kind")
        }
    }
}
