package app.callbacks

import app.util2.resolveError
import app.util3.dismissProgress
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import travel.nornerio.app.activities.pelmetor.PelmeTorFragment
import v4.DialogManager

/**
 * One class serves two uses picked by kind. With 0, value must be a PelmeTorState; with any
 * other kind it must be a Result. A mismatch throws ClassCastException.
 */
public class PelmeTorFragmentCallback(
    private val fragment: PelmeTorFragment,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val state = value as PelmeTorState
                // Only one of the two toolbar actions is shown, depending on the current mode
                fragment.binding.toolbar.menu.findItem(2131362104)?.isVisible = state.selectionMode
                fragment.binding.toolbar.menu.findItem(2131361878)?.isVisible = !state.selectionMode
            }
            else -> {
                val result = value as Result<*>
                if (result.isSuccess) {
                    dismissProgress(getDialogManager(fragment))
                } else {
                    // On failure the message comes from resolveError with the fragment's error
                    // config and shows under a fixed dialog tag with one button. The cast needs
                    // the DialogManagerImpl implementation.
                    val dialogManager: DialogManager = getDialogManager(fragment)
                    val buttonText = fragment.getString(2132017530)
                    val action = DialogAction(DialogResponse.Button1, buttonText)
                    val error = result.exceptionOrNull()
                    val message = resolveError(fragment.errorConfig, error).let {
                        fragment.getString(it.messageRes)
                    }
                    (dialogManager as DialogManagerImpl).show(
                        DialogKind.Error("dialog:save_error", message, action)
                    )
                }
            }
        }
    }
}
