package customlocationsdb

/** The custom location query task under the name its importers use (kind 4: a list of rows). */
typealias QueryCallable = agency.cache.AgencyRowsTask
