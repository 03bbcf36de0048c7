package selection

/** CustomLocation under the name its first-commit importers use. */
typealias CustomLocationSelection = app.infopanel.CustomLocation
