package co.zenbevo.android.lib.trips.models

/** Kind of travel token a trip was made with; Unknown for any other. */
enum class PassengerTripTravelTokenType {
    Contactless,
    Smartcard,
    Unknown
}
