package app.state

/** The app's lifecycle state: [AppStates] while it is in front of the user, idle otherwise. */
interface AppState
