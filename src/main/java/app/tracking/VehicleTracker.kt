package app.tracking

/** AppConfig under the name its first-commit importers use. */
typealias VehicleTracker = app.config2.AppConfig
