package locations

/** AgencyStore under the name its importers use. */
typealias CustomLocationSource = app.agency.AgencyStore
