package tokens

/** TokenProviders under the name its first-commit importers use. */
typealias TravelTokenProviders = travel.tokens.pipeline.TokenProviders
