package logic

/** AppState under the name its first-commit importers use. */
typealias AppState = app.state.AppState
