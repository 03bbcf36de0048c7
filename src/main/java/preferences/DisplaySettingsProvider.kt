package preferences

/** AppClientConfig under the name its first-commit importers use. */
typealias DisplaySettingsProvider = app.config4.AppClientConfig
