package app.vehicle2

/** The vehicle details panel's view model (bound as PanelStateListener, as the info panel scope binds it), under the name the MainActivity scope registers. */
typealias VehicleDetailsAdapter = VehicleDetailsViewModel
