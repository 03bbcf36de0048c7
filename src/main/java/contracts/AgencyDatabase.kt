package contracts

/** LocationRepository under the name its first-commit importers use. */
typealias AgencyDatabase = app.location.LocationRepository
