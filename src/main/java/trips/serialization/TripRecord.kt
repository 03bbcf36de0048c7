package trips.serialization

/** The events of the trip being tracked, under its id. */
data class TripRecord(val tripId: String, val events: List<TripEvent>)
