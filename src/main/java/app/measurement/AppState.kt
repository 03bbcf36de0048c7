package app.measurement

/** Whether the app is in front. */
sealed class AppState

object ActiveState : AppState()

object InactiveState : AppState()
