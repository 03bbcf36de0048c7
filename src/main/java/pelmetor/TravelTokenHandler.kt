package pelmetor

/** TravelTokenHandler under the name its importers use. */
typealias TravelTokenHandler = travel.tokens.TravelTokenHandler
