package bindings

/** The nearby-vehicles list's adapter, as the search scope builds it from the icons and the item dispatcher: [app.bindings.NearbyVehiclesContext]. */
typealias NearbyVehiclesPresenter = app.bindings.NearbyVehiclesContext
