package trips.events

/** The tracked trip's events (ZenbeVoTripManager.tripEvents holds it) under the name TaskHandler kind 22 reads. */
typealias TripEvents = trips.serialization.TripRecord
