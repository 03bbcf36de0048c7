package app.ui.keyboard

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.text.input.ImeAction

class KeyboardActionsHolder(
    val textInputService: SoftwareKeyboardController?,
) : KeyboardActionsProvider {
    /**
     * This must be set before any action runs. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var keyboardActions: KeyboardActions
    var focusManager: FocusManager? = null

    /**
     * What an IME action does when its handler is not set or asks for the default: Next and
     * Previous move the focus, Done hides the keyboard, the others do nothing.
     */
    override fun defaultKeyboardAction(imeAction: ImeAction) {
        when (imeAction) {
            ImeAction.Next -> focusManager?.moveFocus(FocusDirection.Next)
            ImeAction.Previous -> focusManager?.moveFocus(FocusDirection.Previous)
            ImeAction.Done -> textInputService?.hide()
            else -> Unit
        }
    }
}
