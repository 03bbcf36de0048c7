package logic

/** AppState under the name its importers use. */
typealias AppState = app.state.AppState
