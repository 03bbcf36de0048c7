package state

/** The foreground state (ZenbeVoAppStateObserver.states) under the name SwitchLambda2 kind 15 (old and new state paired) uses. */
typealias AppState = appstate.AppStates
