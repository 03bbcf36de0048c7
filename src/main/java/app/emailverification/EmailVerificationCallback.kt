/*
 * Handles the results of email verification requests for an EmailVerificationFragment. Index 0
 * treats the argument as a Throwable and shows the error dialog; any other index treats it as
 * UserInfo. The UserInfo path picks one of four outcomes and then always clears the loading flag
 * that EmailVerificationAction index 0 sets.
 */
package app.emailverification

import app.R
import app.account.model.UserInfo
import app.strings.concatTwo
import app.util3.dismissErrorDialog
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse

class EmailVerificationCallback(
    val owner: EmailVerificationFragment,
    val index: Int
) : Function1<Any, Unit> {
    override fun invoke(it: Any) {
        // Passing the wrong type for the index throws ClassCastException from the cast.
        when (index) {
            0 -> EmailVerificationDialogs.showErrorDialog(owner, it as Throwable)
            else -> {
                val userInfo = it as UserInfo
                with(owner) {
                    if (userInfo.isValid()) {
                        if (userInfo.emailVerified) {
                            onEmailVerified()
                            dialogManager.dismissErrorDialog()
                        } else if (canRetry()) {
                            // Reuses the id of showErrorDialog's dialog, but offers Button1 to try
                            // again instead of Cancel to close.
                            val dialog = DialogKind.Error(
                                id = concatTwo(dialogIdPrefix, ":dialog:email_verification_error"),
                                message = getString(R.string.dialog_message_email_verification_not_verified),
                                primaryAction = DialogAction(
                                    response = DialogResponse.Button1,
                                    label = getString(R.string.dialog_action_try_again)
                                )
                            )
                            dialogManager.show(dialog)
                        } else {
                            // When canRetry is false, the failure dialog is shown with its reset
                            // action, which buildDialogs binds to resending the email.
                            EmailVerificationDialogs.showFailureDialog(
                                owner = owner,
                                showCancel = false
                            )
                        }
                    } else EmailVerificationDialogs.showErrorDialog(
                        owner = owner,
                        error = null
                    )
                    setLoading(false)
                }
            }
        }
    }
}
