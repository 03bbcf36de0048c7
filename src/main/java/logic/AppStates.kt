package logic

/** AppStates under the name its first-commit importers use. */
typealias AppStates = app.state.AppStates
