package trips

/**
 * A source of trip events that remote config turns on (enabled_trip_event_processors); the root
 * module registers one per enabled kind, named "BeaconTripEventProcessor" or "TimerTripEventProcessor".
 */
interface TripEventProcessor
