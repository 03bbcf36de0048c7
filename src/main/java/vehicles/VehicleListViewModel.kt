package vehicles

/** NearbyVehiclesViewModel under the name its importers use. */
typealias VehicleListViewModel = app.bindings.NearbyVehiclesViewModel
