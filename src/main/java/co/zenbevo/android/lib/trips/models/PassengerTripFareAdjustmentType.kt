package co.zenbevo.android.lib.trips.models

/** Kind of change to a trip's fare; Unknown for any other. */
enum class PassengerTripFareAdjustmentType {
    Discount,
    Cap,
    Unknown
}
