package settings

/** ViewState under the name its importers use. */
typealias SettingsState = app.lambdas2.ViewState
