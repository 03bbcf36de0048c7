package app.location

/** The agency cache as the agency store is handed it (CustomLocationRepository). */
typealias LocationRepository = LocationProvider
