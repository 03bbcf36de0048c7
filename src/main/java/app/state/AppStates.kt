package app.state

/** The app is in the foreground, in front of the user. */
enum class AppStates : AppState {
    FOREGROUND
}
