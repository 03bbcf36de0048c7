package app.transit

/** StopDataSource under the name its importers use. */
typealias StopDataSource = stops.StopDataSource
