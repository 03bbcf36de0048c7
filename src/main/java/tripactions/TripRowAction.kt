package tripactions

import co.zenbevo.android.lib.trips.models.PassengerTripModel

/**
 * A trip history row's tap, bound to its trip; the kind picks what it does: 1 hands the trip's id
 * to [onTripClick].
 */
class TripRowAction(
    private val kind: Int,
    private val trip: PassengerTripModel,
    private val onTripClick: (String) -> Unit
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            1 -> onTripClick(trip.passengerTripId)
            else -> throw IllegalStateException("TripRowAction kind $kind")
        }
    }
}
