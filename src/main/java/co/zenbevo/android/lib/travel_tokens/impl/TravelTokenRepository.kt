package co.zenbevo.android.lib.travel_tokens.impl

/** PelmeTorManager under the name its first-commit importers use. */
typealias TravelTokenRepository = travel.tokens.PelmeTorManager
