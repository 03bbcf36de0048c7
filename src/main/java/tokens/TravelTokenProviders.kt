package tokens

/** TokenProviders under the name its importers use. */
typealias TravelTokenProviders = travel.tokens.pipeline.TokenProviders
