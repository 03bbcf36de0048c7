package checkin

/** TripEventBroadcaster under the name its importers use. */
typealias TripEventBroadcaster = tripcore.TripEventBroadcaster
