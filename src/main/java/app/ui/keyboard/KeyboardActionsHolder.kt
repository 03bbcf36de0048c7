package app.ui.keyboard

import app.focus.FocusManager
import input.TextInputController

class KeyboardActionsHolder(
    val textInputService: TextInputController?,
) : KeyboardActionsProvider {
    /**
     * This must be set before any action runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var keyboardActions: KeyboardActions
    var focusManager: FocusManager? = null
}
