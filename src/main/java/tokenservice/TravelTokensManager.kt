package tokenservice

/** PelmeTorManager under the name its first-commit importers use. */
typealias TravelTokensManager = travel.tokens.PelmeTorManager
