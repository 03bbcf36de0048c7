package alertsconfig

/** AppConfig under the name its first-commit importers use. */
typealias AlertStore = app.config2.AppConfig
