package selection

/** CustomLocation (a selected custom location) under the name the map's selection lambda publishes. */
typealias CustomLocationSelected = app.infopanel.CustomLocation
