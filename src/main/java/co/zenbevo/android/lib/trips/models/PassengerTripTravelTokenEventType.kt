package co.zenbevo.android.lib.trips.models

/** What the travel token did at a trip node; Unknown for any other. */
enum class PassengerTripTravelTokenEventType {
    TapOn,
    TapOff,
    Unknown
}
