package v4

import androidx.lifecycle.LifecycleOwner
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse

/** Shows the app's dialogs and runs the actions registered for their responses (ZenbeVoDialogManager). */
interface DialogManager {
    /** Dismisses the shown dialog when its id is among [ids]; null or empty dismisses any. */
    fun dismissDialogs(ids: List<String>? = null)

    /** Keeps [actions] (dialog id -> response -> action) until [lifecycleOwner] is destroyed. */
    fun register(lifecycleOwner: LifecycleOwner, actions: Map<String, Map<DialogResponse, () -> Any?>>)

    fun show(dialog: DialogKind)
}
