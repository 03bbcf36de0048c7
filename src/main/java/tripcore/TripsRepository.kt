package tripcore

/** DataSource under the name its importers use. */
typealias TripsRepository = app.trips.DataSource
