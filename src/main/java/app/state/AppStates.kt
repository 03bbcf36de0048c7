package app.state

/** The app is in the foreground, in front of the user. */
object AppStates : AppState {
    override fun toString(): String = "Foreground"
}
