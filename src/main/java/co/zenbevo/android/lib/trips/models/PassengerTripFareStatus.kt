package co.zenbevo.android.lib.trips.models

/** State of a trip's fare; Unknown for any other. */
enum class PassengerTripFareStatus {
    Pending,
    Charged,
    Unknown
}
