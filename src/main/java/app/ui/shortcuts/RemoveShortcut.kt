/*
 * A step asking to remove a shortcut, printed as Remove.
 */
package app.ui.shortcuts

data class RemoveShortcut(val shortcutId : String) : StripeStepFactory() {
    override fun toString(): String = "Remove(shortcutId=$shortcutId)"
}
