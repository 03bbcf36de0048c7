package bods

/** VehicleDisplayRepository under the name its importers use. */
typealias BodsClient = app.vehicles.VehicleDisplayRepository
