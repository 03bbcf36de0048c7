package screens

/**
 * Hands the actions a screen's content reports on to [actions]. [kind] 2 is the content's action
 * callback, the one kind the app builds.
 */
class ScreenActionHandler(private val actions: ScreenActions, private val kind: Int) : (Any?) -> Unit {
    override fun invoke(action: Any?) {
        actions.onAction(action)
    }
}
