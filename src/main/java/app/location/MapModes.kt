package app.location

/** The map's active location modes (app.maps.modes) under the names the map screen's handler uses. */
typealias MapModeStandard = app.maps.modes.MapModeStandard

/** See [MapModeStandard]. */
typealias MapModeAlternate = app.maps.modes.MapModeAlternate
