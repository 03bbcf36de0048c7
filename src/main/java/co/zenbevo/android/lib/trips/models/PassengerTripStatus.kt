package co.zenbevo.android.lib.trips.models

/** State of a passenger trip; Unknown for any other. */
enum class PassengerTripStatus {
    InProgress,
    Completed,
    Unknown
}
