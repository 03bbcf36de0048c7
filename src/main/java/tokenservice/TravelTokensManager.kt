package tokenservice

/** PelmeTorManager under the name its importers use. */
typealias TravelTokensManager = travel.tokens.PelmeTorManager
