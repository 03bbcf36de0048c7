package checkin

/** TripEventBroadcaster under the name its first-commit importers use. */
typealias TripEventBroadcaster = tripcore.TripEventBroadcaster
