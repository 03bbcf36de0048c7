package customlocationstore

/** The agency store (which keeps the agencies' custom locations) under the name the map's custom-location loader casts it to. */
typealias CustomLocationRepositoryImpl = app.agency.AgencyStore
