package agencydb

/** The agency cache's row query (kind 3: the custom_location rows the query selects) under the name the map's loader uses. */
typealias CustomLocationQueryCallable = agency.cache.AgencyRowsTask
