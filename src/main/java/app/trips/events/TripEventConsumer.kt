/*
 * Rx consumers for trip handling: one turns start and end trip events into check-in and check-out
 * events for the passenger events manager, and the other rejects GPS fixes whose accuracy is above
 * the configured limit.
 */
package app.trips.events

import checkin.CheckIn
import checkin.CheckOut
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.trips.impl.TripsImpl
import io.reactivex.rxjava3.functions.Consumer
import trips.serialization.EndEvent
import trips.serialization.StartEvent
import trips.serialization.TripEvent

internal class TripEventConsumer(private val trips: TripsImpl) : Consumer<TripEvent> {
    override fun accept(tripEvent: TripEvent) {
        // The when has no else, so it compiles only while StartEvent and EndEvent are the only
        // TripEvent subtypes.
        val event = when (tripEvent) {
            is StartEvent -> CheckIn(tripEvent.token, tripEvent.tag, tripEvent.location, tripEvent.metadata)
            is EndEvent -> CheckOut(tripEvent.token, tripEvent.tag, tripEvent.location, tripEvent.metadata)
        }

        trips.passengerEventsManager.handleEvent(event)
    }
}

internal class LocationAccuracyCheck(private val trips: TripsImpl) : Consumer<GPSLocationModel> {
    override fun accept(location: GPSLocationModel) {
        // Accuracy equal to the limit passes; a larger value throws IllegalStateException, which
        // ends the Rx stream with an error.
        check(location.accuracy <= trips.config.configSource.maxLocationAccuracy)
    }
}
