/*
 * Handles the result of an app-update info request for the main activity. When the request
 * succeeded and an immediate update is available and allowed, it starts the update flow; a failed
 * request and an unavailable or disallowed update both end in the same generic error dialog naming
 * the store, with a single close action.
 */
package app.main

import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.appupdate.AppUpdateInfo as UpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.MainActivity
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl
import app.dispatch10.ErrorHandler
class UpdateCompleteListener(@JvmField val activity: MainActivity) : OnCompleteListener<UpdateInfo> {
    /**
     * task.result is read only once the task succeeded, because && stops at the first false operand.
     */
    override fun onComplete(task: Task<UpdateInfo>) {
        // An update is started only when one is available and allowed for the options
        if (task.isSuccessful && (task.result as UpdateInfo).updateAvailability() == 2 &&
            (task.result as UpdateInfo).isUpdateTypeAllowed(AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
        ) {
            // The immediate options are built again here with the same type that was just checked
            // as allowed.
            activity.appUpdateManager
                .startUpdateFlow(task.result as UpdateInfo, activity, AppUpdateOptions.defaultOptions(AppUpdateType.IMMEDIATE))
        } else {
            val dialogManager = activity.dialogManager
            // The store's name is filled into the generic error string as its format argument.
            val message = activity.getString(
                R.string.error_generic,
                activity.getString(R.string.google_play_store)
            )
            // The cancel response is the dialog's only action, passed as its primary one.
            val cancelAction = DialogAction(
                DialogResponse.Cancel,
                activity.getString(R.string.action_close)
            )
            (dialogManager as ZenbeVoDialogManager).show(
                DialogKind.Error(
                    id = "dialog:app_update",
                    message = message,
                    primaryAction = cancelAction
                )
            )
        }
    }
}
