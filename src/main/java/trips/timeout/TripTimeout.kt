package trips.timeout

/** The trip timeout's settings (clock, minutes) under the name TaskHandler kind 22 reads. */
typealias TripTimeout = trips.TimerTripEventProcessor
