package app.maps.modes

/**
 * The map's location modes that count as active (the my-location button lit): the device location
 * is available, precise (standard) or approximate (alternate). The location manager publishes both
 * as the one Available status (its isPrecise tells them apart), so both names are that status.
 */
typealias MapModeStandard = location.LocationStatus.Available

/** See [MapModeStandard]: the location is available (approximate or precise). */
typealias MapModeAlternate = location.LocationStatus.Available
