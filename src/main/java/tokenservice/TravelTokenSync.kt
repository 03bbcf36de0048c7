package tokenservice

/** TokenSyncManager under the name its importers use. */
typealias TravelTokenSync = travel.tokens.TokenSyncManager
