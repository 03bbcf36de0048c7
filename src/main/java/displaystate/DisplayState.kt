package displaystate

/** Whether the ticket display is on screen. */
sealed class DisplayState

object DisplayActive : DisplayState()

object DisplayInactive : DisplayState()
