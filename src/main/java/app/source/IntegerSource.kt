package app.source

/** The travel token handler type a named handler definition is also bound as (MainModuleLambda kind 0). */
typealias IntegerSource = pelmetor.TravelTokenHandler
