package agencydata

/** The main screen's host as the agencies screen sees it (SwitchLambda2 kind 11 casts the host to it). */
typealias AgencyRepository = app.agencies.MapRenderer
