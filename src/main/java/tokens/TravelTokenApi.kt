package tokens

/** TokenApi under the name its first-commit importers use. */
typealias TravelTokenApi = travel.tokens.pipeline.TokenApi
