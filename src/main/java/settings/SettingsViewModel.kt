package settings

/** SettingsViewModel2 under the name its importers use. */
typealias SettingsViewModel = app.lambdas2.SettingsViewModel2
