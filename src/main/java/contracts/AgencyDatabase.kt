package contracts

/** LocationRepository under the name its importers use. */
typealias AgencyDatabase = app.location.LocationRepository
