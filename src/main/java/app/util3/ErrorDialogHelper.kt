package app.util3

import android.content.Context
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import org.koin.core.context.GlobalContext
import travel.nornerio.app.R
import v4.DialogManager

/** The dialog manager's calls in the static form its callers use. */
object ErrorDialogHelper {
    /** Dismisses whatever dialog is shown. */
    @JvmStatic
    fun dismiss(dialogManager: DialogManager) = dialogManager.dismissDialogs()

    @JvmStatic
    fun dismissAll(dialogManager: DialogManager) = dialogManager.dismissDialogs()

    /**
     * Tells the user that their email address is not verified yet and how to verify it (the
     * sign-in screen shows it for an unverified account). The texts come from the application
     * context that Koin was started with.
     */
    @JvmStatic
    fun showVerificationDialog(dialogManager: DialogManager) =
        showError(dialogManager, "dialog:email_not_verified", R.string.dialog_message_email_verification_not_verified, android.R.string.ok)

    /**
     * Tells the user that something went wrong (the generic error, with an OK button), as the
     * favourites screen does when it can't go on. The texts come from Koin's application context.
     */
    @JvmStatic
    fun show(dialogManager: DialogManager) = showError(dialogManager, "dialog:error", R.string.error_unknown, R.string.ok)

    /** An error dialog tagged [tag] with the text [message] and one [ok] button, its texts from Koin's application context. */
    private fun showError(dialogManager: DialogManager, tag: String, message: Int, ok: Int) {
        val context = GlobalContext.get().get<Context>()
        dialogManager.show(DialogKind.Error(tag, context.getString(message), DialogAction(DialogResponse.Button1, context.getString(ok))))
    }
}
