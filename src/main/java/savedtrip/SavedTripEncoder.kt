package savedtrip

/** SavedTripSerializer under the name its first-commit importers use. */
typealias SavedTripEncoder = reservations.SavedTripSerializer
