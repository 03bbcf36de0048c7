package co.zenbevo.android.lib.travel_tokens.impl

/** PelmeTorManager under the name its importers use. */
typealias TravelTokenRepository = travel.tokens.PelmeTorManager
