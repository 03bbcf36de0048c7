package app.state

/** The app's lifecycle state: [AppStates] while it is in front of the user, [IdleAppState] otherwise. */
sealed interface AppState
