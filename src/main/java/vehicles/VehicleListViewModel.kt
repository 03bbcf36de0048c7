package vehicles

/** NearbyVehiclesViewModel under the name its first-commit importers use. */
typealias VehicleListViewModel = app.bindings.NearbyVehiclesViewModel
