package preferencesconfig

/** AppClientConfig under the name its first-commit importers use. */
typealias PreferencesBackend = app.config4.AppClientConfig
