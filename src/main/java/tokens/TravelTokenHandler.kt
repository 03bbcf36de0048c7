package tokens

/** TravelTokenHandler under the name its first-commit importers use. */
typealias TravelTokenHandler = travel.tokens.TravelTokenHandler
