package preferences

/** AppClientConfig under the name its importers use. */
typealias DisplaySettingsProvider = app.config4.AppClientConfig
