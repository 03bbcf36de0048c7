package locations

/** AgencyStore under the name its first-commit importers use. */
typealias CustomLocationSource = app.agency.AgencyStore
