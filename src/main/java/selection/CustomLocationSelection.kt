package selection

/** CustomLocation under the name its importers use. */
typealias CustomLocationSelection = app.infopanel.CustomLocation
