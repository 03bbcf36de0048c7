package appstate

/**
 * Whether the app is visible to the user, as the background refresh jobs follow it: they refresh
 * while it is visible and fall back to cached data otherwise.
 */
sealed interface AppState
