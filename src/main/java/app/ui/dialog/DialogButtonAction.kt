/*
 * Routes a dialog button press to one of two callbacks, based on which state the dialog is in.
 */
package app.ui.dialog

import app.milebex.ConfirmDialogState
import app.milebex.DialogState
import app.milebex.InitialPrompt
import kotlin.NoWhenBranchMatchedException

class DialogButtonAction(
    val state: DialogState,
    val onInitialClick: () -> Unit,
    val onConfirmClick: () -> Unit,
    val kind: Int
) : () -> Unit {

    /**
     * Both `kind` branches behave the same: `InitialPrompt` runs `onInitialClick`,
     * `ConfirmDialogState` runs `onConfirmClick`, and any other `DialogState` throws
     * `NoWhenBranchMatchedException`.
     */
    override fun invoke() {
        when (kind) {
            0 -> when (val state = state) {
                is InitialPrompt -> onInitialClick.invoke()
                is ConfirmDialogState -> onConfirmClick.invoke()
                else -> throw NoWhenBranchMatchedException()
            }
            else -> when (val state = state) {
                is InitialPrompt -> onInitialClick.invoke()
                is ConfirmDialogState -> onConfirmClick.invoke()
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
