package app.ui.dialog

import app.compose.Composer
import app.milebex.ConfirmDialogState
import app.milebex.DialogState
import app.milebex.InitialPrompt
import app.layout.ButtonScope
import vision.TextStyles
import app.util2.getString
import androidx.compose.material.V_2
import kotlin.NoWhenBranchMatchedException
import travel.nornerio.app.R

class DialogButtonContent(
    val state: DialogState,
    val kind: Int
) : (ButtonScope, Composer, Int) -> Unit {

    override fun invoke(slotScope: ButtonScope, composer: Composer, i2: Int) {
        val str: String
        // The early return is taken only when i2 masked with 81 equals 16 and composerImpl.I() is
        // true. Otherwise the label is always emitted.
        if ((i2 and 81) == 16) {
            val composerImpl = composer as androidx.compose.runtime.d_2
            if (composerImpl.I()) {
                composerImpl.W()
                return
            }
        }
        when (this.kind) {
            // Kind 0 labels are "pick today" for InitialPrompt and "thanks" for
            // ConfirmDialogState. Every other kind uses "cancel" and "dismiss".
            0 -> {
                val composerImpl2 = composer as androidx.compose.runtime.d_2
                str = when (state) {
                    is InitialPrompt -> {
                        // Each branch passes its own key to c0 and calls v(false) before leaving,
                        // including the throwing branch, so every c0 call has a matching v(false).
                        composerImpl2.c0(252807666)
                        getString(R.string.dialog_button_pick_today).also {
                            composerImpl2.v(false) }
                    }
                    is ConfirmDialogState -> {
                        composerImpl2.c0(252813684)
                        getString(R.string.dialog_button_thanks).also {
                            composerImpl2.v(false) }
                    }
                    else -> {
                        composerImpl2.c0(252803484)
                        composerImpl2.v(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            else -> {
                val composerImpl2 = composer as androidx.compose.runtime.d_2
                str = when (state) {
                    is InitialPrompt -> {
                        composerImpl2.c0(252844466)
                        getString(R.string.dialog_button_cancel).also {
                            composerImpl2.v(false) }
                    }
                    is ConfirmDialogState -> {
                        composerImpl2.c0(252850484)
                        getString(R.string.dialog_button_dismiss).also {
                            composerImpl2.v(false) }
                    }
                    else -> {
                        composerImpl2.c0(252840284)
                        composerImpl2.v(false)
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
        }
        // Only the label text varies. The style is always TextStyles.button().
        V_2.b(
            str, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            TextStyles.button(), composer, 0, 0, 65534
        )
    }
}
