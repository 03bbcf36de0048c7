package trips.events

/** A check-in that may open a tracked trip ([trips.serialization.StartEvent.flagged]). */
typealias FlaggedTripEvent = trips.serialization.StartEvent
