/*
 * A step asking to add a shortcut, printed as Add.
 */
package app.ui.shortcuts

import app.shortcut.ShortcutData

data class AddShortcut(val shortcut: ShortcutData) : StripeStepFactory() {
    override fun toString(): String = "Add(shortcut=$shortcut)"
}
