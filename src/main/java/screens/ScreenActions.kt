package screens

/** What a screen's user can do: its content reports each action here. */
fun interface ScreenActions {
    fun onAction(action: Any?)
}
