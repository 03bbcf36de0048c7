/*
 * Wraps a no-argument callback so that invoking the wrapper just forwards to it.
 */
package travel.ticketless.app.theme.components

private class ToolbarActionRef(private val receiver: () -> Unit) : () -> Unit {

    override fun invoke() {
        receiver.invoke()
    }
}
