package dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.viewmodels.ComposeContentLambda

/**
 * A dialog's composable content: [kind] and [target] select it as app.viewmodels.ComposeContentLambda
 * does (kind 5 is the feedback dialog, MileBexDialogFragment, which composes the same content itself).
 */
class DialogContentLambda(private val kind: Int, private val target: Any?) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        ComposeContentLambda(kind, target).invoke(currentComposer, 0)
    }
}
