package app.lambdas2

/** The settings screen's view model (SettingsViewModel2) under the name its importers use. */
typealias SettingsScreenViewModel = app.lambdas2.SettingsViewModel2
