package datasource

/** DataSource under the name its first-commit importers use. */
typealias DataSource = app.trips.DataSource
