package vehicle

/** The vehicle sources' read-only collection (app.vehicle.ReadOnlyCollection), under the name its definition imports. */
internal typealias ReadOnlyCollection = app.vehicle.ReadOnlyCollection
