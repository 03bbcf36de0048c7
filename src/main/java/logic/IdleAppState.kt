package logic

/** IdleAppState under the name its importers use. */
typealias IdleAppState = app.state.IdleAppState
