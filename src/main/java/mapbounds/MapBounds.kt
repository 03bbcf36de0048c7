package mapbounds

/** The map's stop session (the stops of each visible area) under the name MapFragmentFactory asks Koin for it by. */
typealias MapBounds = transit.TransitStopSession
