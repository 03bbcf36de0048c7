package tokens

/** TokenSyncConfig under the name its first-commit importers use. */
typealias MapRenderer = travel.tokens.TokenSyncConfig
