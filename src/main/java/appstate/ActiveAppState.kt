package appstate

/** The app in front of the user: the state in which connectivity is checked. */
data object ActiveAppState : AppState
