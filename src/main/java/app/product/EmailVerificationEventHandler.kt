/*
 * Reacts to events for the email confirmation fragment, picked by kind. Kind 0 ignores its
 * argument and shows the verification prompt with false. The other kind treats its argument as a
 * prompt variant, such as those posted by EmailVerificationAction, and maps each one to UI. A
 * resent prompt shows the verification prompt with true, the resend and progress variants open
 * tagged progress dialogs, and the error variant opens a tagged error dialog.
 * EmailVerificationAction dismisses the progress and resend dialogs by these same tags.
 */
package app.product

import checkout.EmailVerificationError
import checkout.EmailVerificationProgress
import checkout.EmailVerificationResend
import checkout.PromptBase
import checkout.ResentPrompt
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import kotlin.jvm.functions.Function1
import travel.nornerio.app.R
import travel.nornerio.app.activities.purchase.checkout.purchaseBar.PurchaseBarConfirmEmailFragment
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl

class EmailVerificationEventHandler(
    val fragment: PurchaseBarConfirmEmailFragment,
    val kind: Int,
) : Function1<Any?, Any> {
    override fun invoke(p1: Any?): Any = when (kind) {
        0 -> {
            fragment.showVerificationPrompt(false)
            Unit
        }
        else -> {
            // A null argument or a subtype not listed here throws NoWhenBranchMatchedException.
            // Each dialog has a single Button1: Cancel while resending or after an error, and
            // Close while checking.
            when (p1 as PromptBase?) {
                is ResentPrompt -> fragment.showVerificationPrompt(true)
                is EmailVerificationResend -> (getDialogManager(fragment) as ZenbeVoDialogManager).show(
                    DialogKind.Progress(
                        "dialog:email_verification_resend",
                        fragment.getString(R.string.resending_verification_email),
                        DialogAction(DialogResponse.Button1, fragment.getString(R.string.dialog_cancel))
                    )
                )
                is EmailVerificationProgress -> (getDialogManager(fragment) as ZenbeVoDialogManager).show(
                    DialogKind.Progress(
                        "dialog:email_verification_progress",
                        fragment.getString(R.string.checking_verification),
                        DialogAction(DialogResponse.Button1, fragment.getString(R.string.dialog_close))
                    )
                )
                is EmailVerificationError -> (getDialogManager(fragment) as ZenbeVoDialogManager).show(DialogKind.Error("dialog:email_verification_error",
                    fragment.getString(R.string.verification_request_failed_error),
                    DialogAction(DialogResponse.Button1, fragment.getString(R.string.dialog_cancel))))
                else -> throw NoWhenBranchMatchedException()
            }
            Unit
        }
    }
}
