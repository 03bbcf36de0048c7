package app.appstate

/** AppStates under the name its first-commit importers use. */
typealias AppState = appstate.AppStates
