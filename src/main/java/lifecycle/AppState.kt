package lifecycle

/** AppStates under the name its importers use. */
typealias AppState = appstate.AppStates
