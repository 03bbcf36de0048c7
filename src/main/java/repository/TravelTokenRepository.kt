package repository

/** PelmeTorManager under the name its importers use. */
typealias TravelTokenRepository = travel.tokens.PelmeTorManager
