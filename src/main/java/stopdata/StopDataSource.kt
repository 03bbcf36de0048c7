package stopdata

/** StopDataSource under the name its first-commit importers use. */
typealias StopDataSource = stops.StopDataSource
