package appstate

/** The app not known to be in front of the user: refresh jobs fall back to cached data. */
data object AppStateUnknown : AppState
