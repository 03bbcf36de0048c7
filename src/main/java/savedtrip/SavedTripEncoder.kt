package savedtrip

/** SavedTripSerializer under the name its importers use. */
typealias SavedTripEncoder = reservations.SavedTripSerializer
