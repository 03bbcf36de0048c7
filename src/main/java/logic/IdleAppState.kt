package logic

/** IdleAppState under the name its first-commit importers use. */
typealias IdleAppState = app.state.IdleAppState
