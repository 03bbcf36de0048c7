package settings

/** SettingsViewModel2 under the name its first-commit importers use. */
typealias SettingsViewModel = app.lambdas2.SettingsViewModel2
