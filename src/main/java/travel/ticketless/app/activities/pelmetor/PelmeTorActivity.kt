/*
 * Hosts the travel token registration dialogs through an injected dialog manager. onCreate maps
 * the Button1 response of the registration error dialog to onTokenRegistrationFinished. The show
 * methods open either a modal error dialog or a progress dialog. Confirming the error either
 * closes the activity or shows a further error dialog, depending on a boolean extra in the launch
 * intent.
 */
package travel.ticketless.app.activities.pelmetor

import android.os.Bundle
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.injectDialogManager
import dialogs.showErrorDialog
import travel.ticketless.app.R
import travel.ticketless.app.activities.BaseNornerioActivity
import v4.DialogHost
import v4.DialogManager

class PelmeTorActivity : BaseNornerioActivity(R.layout.activity_travel_tokens), DialogHost {
    override val dialogManager: DialogManager by injectDialogManager()
    override val isEdgeToEdge: Boolean = true

    companion object {
        /**
         * Intent extra boolean. When `true`, this activity finishes once the token registration error
         * dialog is confirmed.
         */
        const val INTENT_SKIP_TOKENS = "travel.nornerio.skip_tokens"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The id key must match the id passed in showTokenRegistrationError, or Button1 on that
        // dialog has no handler in this map.
        dialogManager.register(
            this,
            mapOf(
                "dialog:token_registration_error" to mapOf(DialogResponse.Button1 to ::onTokenRegistrationFinished),
            ),
        )
    }

    fun showTokenRegistrationError() {
        dialogManager.show(
            DialogKind.Error(
                id = "dialog:token_registration_error",
                message = getString(R.string.travel_token_registration_error),
                primaryAction = DialogAction(DialogResponse.Button1, getString(R.string.dismiss)),
                isModal = true,
            ),
        )
    }

    /**
     * Finishes this activity if it was launched with [INTENT_SKIP_TOKENS] set to `true`.
     */
    fun onTokenRegistrationFinished() {
        // A null intent or a missing extra compares as not true, so both cases go to the else
        // branch.
        if (intent?.getBooleanExtra(INTENT_SKIP_TOKENS, false) == true) {
            finish()
        } else {
            showErrorDialog(dialogManager)
        }
    }

    /**
     * No action is given and no handler is registered for this id, so this activity reacts to no
     * response from it.
     */
    fun showRegistrationProgress() {
        dialogManager.show(
            DialogKind.Progress(
                id = "dialog:token_registration_progress",
                message = getString(R.string.travel_token_registration_progress),
                primaryAction = null,
            ),
        )
    }
}
