package tokens

/** TokenSyncConfig under the name its importers use. */
typealias MapRenderer = travel.tokens.TokenSyncConfig
