package repository

/** PelmeTorManager under the name its first-commit importers use. */
typealias TravelTokenRepository = travel.tokens.PelmeTorManager
