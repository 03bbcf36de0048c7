package app.model

/** The vehicle marker (model.VehicleMarker) under the name the vehicle marker actions import. */
typealias Vehicle = model.VehicleMarker
