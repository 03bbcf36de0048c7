package bods

/** VehicleDisplayRepository under the name its first-commit importers use. */
typealias BodsClient = app.vehicles.VehicleDisplayRepository
