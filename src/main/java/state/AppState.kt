package state

/** The app's lifecycle state under the name SwitchLambda2 kind 15 (old and new state paired) uses. */
typealias AppState = app.state.AppState
