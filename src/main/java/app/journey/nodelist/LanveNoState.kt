package app.journey.nodelist

/** The journey planner's coordinator (lanveno.LanveNoState), as the main module registers it. */
typealias LanveNoState = lanveno.LanveNoState
