package tokens

/** TokenApi under the name its importers use. */
typealias TravelTokenApi = travel.tokens.pipeline.TokenApi
