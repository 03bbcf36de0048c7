package tokenservice

/** TokenSyncConfig under the name its importers use. */
typealias TravelTokenWorkManager = travel.tokens.TokenSyncConfig
