package preferencesconfig

/** AppClientConfig under the name its importers use. */
typealias PreferencesBackend = app.config4.AppClientConfig
