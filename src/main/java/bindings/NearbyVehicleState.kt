package bindings

/** The nearby-vehicles list's scoped error model, built with no arguments as the search scope does: [app.bindings.VehicleErrorMapper]. */
typealias NearbyVehicleState = app.bindings.VehicleErrorMapper
