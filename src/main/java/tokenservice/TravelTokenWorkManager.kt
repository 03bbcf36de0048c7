package tokenservice

/** TokenSyncConfig under the name its first-commit importers use. */
typealias TravelTokenWorkManager = travel.tokens.TokenSyncConfig
