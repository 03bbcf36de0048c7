/*
 * Builds and shows the email verification dialogs and starts the user-info check behind them.
 * startVerification shows a progress dialog, loads UserInfo and passes the result to
 * EmailVerificationCallback. That callback and EmailVerificationAction then call showFailureDialog
 * and showErrorDialog. buildDialogs gives the dialog manager, for each dialog id, the
 * EmailVerificationAction to run for each response, so its ids are built the same way as those
 * used when showing.
 */
package app.emailverification

import android.view.Gravity
import app.R
import app.functions.ZeroArgFunction
import app.strings.concatTwo
import app.util2.describeError
import app.util3.timeoutMillis
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.SupplementaryAction
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import java.util.concurrent.TimeUnit

object EmailVerificationDialogs {
    fun startVerification(owner: EmailVerificationFragment) {
        with(owner) {
            dialogManager.show(
                DialogKind.Progress(
                    id = concatTwo(dialogIdPrefix, ":dialog:email_verification_progress"),
                    message = getString(R.string.dialog_message_email_verification_progress),
                    null
                )
            )
        }

        // A null timeoutMillis result leaves the load unbounded, and an expired timeout ends in
        // showErrorDialog through onError. Disposing compositeDisposable cancels the load.
        val single = owner.accountViewModel.loadUserInfo()
        val timeout = timeoutMillis(owner.requireContext(), TimeUnit.SECONDS)
        (if (timeout != null) single.timeout(timeout.toLong(), TimeUnit.MILLISECONDS) else single)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeBy(
                onError = { showErrorDialog(owner, it) },
                onSuccess = EmailVerificationCallback(owner, 1)
            )
            .addTo(owner.compositeDisposable)
    }

    /**
     * On the failure dialog, Button1 (labelled cancel) reruns the status check through action 0,
     * and Button3 (reset) resends the email through action 1. Cancel on the progress and resend
     * dialogs dismisses the error dialog through actions 2 and 3.
     */
    fun buildDialogs(owner: EmailVerificationFragment): Map<String, Map<DialogResponse, ZeroArgFunction<Any?>>> {
        val failureId = concatTwo(owner.dialogIdPrefix, ":dialog:email_verification_failure")
        val progressId = concatTwo(owner.dialogIdPrefix, ":dialog:email_verification_progress")
        val resendId = concatTwo(owner.dialogIdPrefix, ":dialog:email_verification_resend")
        return mapOf(
            failureId to mapOf(
                DialogResponse.Button1 to EmailVerificationAction(owner, 0),
                DialogResponse.Button3 to EmailVerificationAction(owner, 1)
            ),
            progressId to mapOf(
                DialogResponse.Cancel to EmailVerificationAction(owner, 2)
            ),
            resendId to mapOf(
                DialogResponse.Cancel to EmailVerificationAction(owner, 3)
            )
        )
    }

    fun showFailureDialog(owner: EmailVerificationFragment, showCancel: Boolean) {
        // When showCancel is true, there is no reset action and the reset description is appended
        // to the message after a blank line. When it is false, the Button3 reset action carries
        // that description as its pressed label instead.
        val cancel = if (showCancel) null else SupplementaryAction(
            response = DialogResponse.Button3,
            icon = R.drawable.ic_restart_alt_black_24dp,
            label = owner.getString(R.string.dialog_action_email_verification_reset),
            pressedLabel = owner.getString(R.string.dialog_description_email_verification_reset)
        )
        val dialog = DialogKind.Generic(
            id = concatTwo(owner.dialogIdPrefix, ":dialog:email_verification_failure"),
            title = owner.getString(R.string.dialog_title_email_verification_not_verified),
            message = when {
                showCancel -> owner.getString(R.string.dialog_message_email_verification_failure) + "\n\n" + owner.getString(
                    R.string.dialog_description_email_verification_reset
                )
                else -> owner.getString(R.string.dialog_message_email_verification_failure)
            },
            primaryAction = DialogAction(
                response = DialogResponse.Button1,
                label = owner.getString(R.string.dialog_action_cancel)
            ),
            null,
            supplementaryAction = cancel,
            Gravity.START,
            isModal = true
        )
        owner.dialogManager.show(dialog)
    }

    fun showErrorDialog(owner: EmailVerificationFragment, error: Throwable?) {
        // describeError maps the error, which may be null, to a string resource through the
        // fragment's errorContext.
        val dialog = DialogKind.Error(
            id = concatTwo(owner.dialogIdPrefix, ":dialog:email_verification_error"),
            message = owner.getString(owner.errorContext.describeError(error).messageRes),
            primaryAction = DialogAction(DialogResponse.Cancel, owner.getString(R.string.option_close))
        )
        owner.dialogManager.show(dialog)
    }
}
