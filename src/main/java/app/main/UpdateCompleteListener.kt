package app.main

import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.a_2
import completion.CompletionCallback
import app.dispatch10.ErrorHandler
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.MainActivity
import update.UpdateInfo
import update.UpdateOptions

class UpdateCompleteListener(@JvmField val activity: MainActivity) : ErrorHandler,
    CompletionCallback {
    /**
     * task.result is read only after l() is true, because && stops at the first false operand.
     */
    override fun onComplete(task: Task<*>) {
        // An update is started only when one is available and allowed for the options
        if (task.l() && (task.result as UpdateInfo).availability == 2 &&
            (task.result as UpdateInfo).intentFor(UpdateOptions.newBuilder().build()) != null
        ) {
            (activity.appUpdateManager.value as a_2)
                .b(task.result as UpdateInfo, activity, UpdateOptions.newBuilder().build())
        } else {
            // Any other outcome shows a cancelable generic error that names the Play Store.
            val dialogManager = activity.dialogManager
            val message = activity.getString(
                R.string.error_generic,
                activity.getString(R.string.google_play_store)
            )
            val cancelAction = DialogAction(
                DialogResponse.Cancel,
                activity.getString(R.string.action_close)
            )
            (dialogManager as ZenbeVoDialogManager).show(
                DialogKind.Error(
                    key = "dialog:app_update",
                    message = message,
                    cancelAction = cancelAction,
                    isCancelable = true
                )
            )
        }
    }
}
