package alertsconfig

/** AppConfig under the name its importers use. */
typealias AlertStore = app.config2.AppConfig
