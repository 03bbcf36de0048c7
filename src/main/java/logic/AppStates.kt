package logic

/** AppStates under the name its importers use. */
typealias AppStates = app.state.AppStates
