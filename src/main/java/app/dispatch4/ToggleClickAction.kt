/*
 * Turns a click into a call of onCheckedChange with the inverse of the captured checked value.
 */
package app.dispatch4

import app.functions.ZeroArgFunction

class ToggleClickAction(
    val checked: Boolean,
    val onCheckedChange: (Boolean) -> Unit,
    val kind: Int
) : ZeroArgFunction<Any?> {
    override fun invoke(): Any {
        onCheckedChange(!checked)
        return Unit
    }
}
