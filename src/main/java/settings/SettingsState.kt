package settings

/** ViewState under the name its first-commit importers use. */
typealias SettingsState = app.lambdas2.ViewState
