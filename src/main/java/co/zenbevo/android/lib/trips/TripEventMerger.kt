/*
 * Folds one trip event into the current record. An end event clears the record, and an active
 * start event appends to it. Any other event leaves the record unchanged.
 */
package co.zenbevo.android.lib.trips

import trips.serialization.EndEvent
import trips.serialization.StartEvent
import trips.serialization.TripEvent
import trips.serialization.TripRecord
import java.util.UUID

internal val defaultTripEventMerger: (TripRecord?, TripEvent) -> TripRecord? = { tripRecord, tripEvent ->
    var record = tripRecord
    when (tripEvent) {
        is EndEvent -> {
            record = null
        }

        is StartEvent -> {
            if (tripEvent.active) {
                // With no record yet, a new one starts with a random UUID and no events.
                if (record == null) {
                    record = TripRecord(
                        tripId = UUID.randomUUID().toString(),
                        events = listOf()
                    )
                }
                // Builds a new record: two events plus an active start gives the same tripId with
                // three events.
                record = TripRecord(
                    tripId = record.tripId,
                    events = record.events + tripEvent
                )
            }
        }

        else -> {}
    }

    record
}
