package purchase.tripgroups

import co.zenbevo.android.lib.trips.models.PassengerTripModel

/** What the trip history screen asks its host to do: act on a trip, show the external cards, leave. */
interface TripHistoryCoordinator {
    fun onTripAction(trip: PassengerTripModel, action: Int)

    fun showExternalCards()

    fun exit()
}
