package bindings

/** The nearby-vehicles list's actions, as its fragment factory resolves them: [app.bindings.HeaderAdapter]. */
typealias NearbyVehicleActions = app.bindings.HeaderAdapter
