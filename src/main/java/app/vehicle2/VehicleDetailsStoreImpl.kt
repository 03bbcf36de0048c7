package app.vehicle2

/** The vehicle details panel's error mapper (bound as VehicleDetailsStore), under the name the info panel activity's scope registers. */
typealias VehicleDetailsStoreImpl = VehicleDetailsController
