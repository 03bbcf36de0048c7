package tokenservice

/** TokenSyncManager under the name its first-commit importers use. */
typealias TravelTokenSync = travel.tokens.TokenSyncManager
