/*
 * Runs one step of the email verification flow on an EmailVerificationFragment, chosen by index
 * when invoked. EmailVerificationDialogs.buildDialogs binds indexes 0 to 3 to dialog buttons. The
 * resend flow in index 1 creates index 4 when it completes, which shows the failure dialog again.
 */
package app.emailverification

import app.R
import app.functions.ZeroArgFunction
import app.strings.concatTwo
import app.util3.dismissErrorDialog
import app.util3.timeoutMillis
import co.zenbevo.android.lib.dialog_manager.DialogKind
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

class EmailVerificationAction(
    val owner: EmailVerificationFragment,
    val index: Int
) : ZeroArgFunction<Any?> {
    override fun invoke() {
        // Index 0 sets the loading flag that EmailVerificationCallback later clears. Indexes 2 and
        // 3 both dismiss the error dialog. Index 4 and any other value show the failure dialog
        // with showCancel true, which hides the reset action.
        when (index) {
            0 -> {
                owner.setLoading(true)
                owner.refreshStatus()
            }
            1 -> {
                with(owner) {
                    dialogManager.show(
                        DialogKind.Progress(
                            id = concatTwo(dialogIdPrefix, ":dialog:email_verification_resend"),
                            message = getString(R.string.dialog_message_email_verification_resend),
                            null
                        )
                    )
                }

                val completable = owner.accountViewModel.accountService.resendVerificationEmail()
                // A null timeout leaves the resend unbounded; otherwise the value is applied in
                // milliseconds, and expiry reaches onError like any other failure. Adding to
                // compositeDisposable lets the fragment cancel the request.
                val timeout = timeoutMillis(owner.requireContext(), TimeUnit.SECONDS)
                (if (timeout != null) completable.timeout(timeout.toLong(), TimeUnit.MILLISECONDS) else completable)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribeBy(
                        onError = EmailVerificationCallback(owner, 0),
                        onComplete = { EmailVerificationAction(owner, 4).invoke() }
                    )
                    .addTo(owner.compositeDisposable)
            }
            2 -> owner.dialogManager.dismissErrorDialog()
            3 -> owner.dialogManager.dismissErrorDialog()
            else -> EmailVerificationDialogs.showFailureDialog(owner, true)
        }
    }
}
