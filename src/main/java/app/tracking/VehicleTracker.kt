package app.tracking

/** AppConfig under the name its importers use. */
typealias VehicleTracker = app.config2.AppConfig
