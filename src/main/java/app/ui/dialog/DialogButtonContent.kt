/*
 * Composable label for the dialog's buttons: it chooses a string resource from `kind` and the
 * dialog state, then draws it in the button text style. Kind 0 shows `dialog_button_pick_today`
 * for `InitialPrompt` and `dialog_button_thanks` for `ConfirmDialogState`. Any other kind shows
 * `dialog_button_cancel` or `dialog_button_dismiss`.
 */
package app.ui.dialog

import app.compose.Composer
import app.milebex.ConfirmDialogState
import app.milebex.DialogState
import app.milebex.InitialPrompt
import app.layout.ButtonScope
import vision.TextStyles
import app.util2.getString
import kotlin.NoWhenBranchMatchedException
import travel.nornerio.app.R
import app.util2.SerialUtils

class DialogButtonContent(
    val state: DialogState,
    val kind: Int
) : (ButtonScope, Composer, Int) -> Unit {

    override fun invoke(slotScope: ButtonScope, composer: Composer, i2: Int) {
        val str: String
        // If the changed flags show no new input and the composer is skipping, the whole group is
        // skipped and the previously composed label stays.
        if ((i2 and 81) == 16) {
            val composerImpl = composer
            if (composerImpl.skipping) {
                composerImpl.skipToGroupEnd()
                return
            }
        }
        when (this.kind) {
            0 -> {
                val composerImpl2 = composer
                str = when (state) {
                    is InitialPrompt -> {
                        // Each state branch opens and closes its own replace group with a distinct
                        // key, so a change of state replaces that group's content instead of
                        // reusing it.
                        composerImpl2.startReplaceGroup(252807666)
                        DialogStrings.get(R.string.dialog_button_pick_today, composerImpl2).also {
                            composerImpl2.endReplaceGroup() }
                    }
                    is ConfirmDialogState -> {
                        composerImpl2.startReplaceGroup(252813684)
                        DialogStrings.get(R.string.dialog_button_thanks, composerImpl2).also {
                            composerImpl2.endReplaceGroup() }
                    }
                    else -> {
                        // An unknown `DialogState` still balances its group before throwing, so
                        // the composer's group stack stays consistent.
                        composerImpl2.startReplaceGroup(252803484)
                        composerImpl2.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            else -> {
                val composerImpl2 = composer
                str = when (state) {
                    is InitialPrompt -> {
                        composerImpl2.startReplaceGroup(252844466)
                        DialogStrings.get(R.string.dialog_button_cancel, composerImpl2).also {
                            composerImpl2.endReplaceGroup() }
                    }
                    is ConfirmDialogState -> {
                        composerImpl2.startReplaceGroup(252850484)
                        DialogStrings.get(R.string.dialog_button_dismiss, composerImpl2).also {
                            composerImpl2.endReplaceGroup() }
                    }
                    else -> {
                        composerImpl2.startReplaceGroup(252840284)
                        composerImpl2.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
        // Only the chosen string and `TextStyles.button()` are supplied; the remaining arguments
        // are passed as null, zero or false.
        DialogText.text(
            str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextStyles.button(), composer, 0, 0, 65534
        )
    }
}
