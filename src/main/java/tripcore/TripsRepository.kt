package tripcore

/** DataSource under the name its first-commit importers use. */
typealias TripsRepository = app.trips.DataSource
