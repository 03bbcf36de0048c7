package datasource

/** DataSource under the name its importers use. */
typealias DataSource = app.trips.DataSource
