package app.transit

/** StopDataSource under the name its first-commit importers use. */
typealias StopDataSource = stops.StopDataSource
