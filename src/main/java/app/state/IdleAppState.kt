package app.state

/** The app is in the background: no screen of it is in front of the user. */
object IdleAppState : AppState {
    override fun toString(): String = "Idle"
}
