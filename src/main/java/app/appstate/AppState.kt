package app.appstate

/** AppStates under the name its importers use. */
typealias AppState = appstate.AppStates
