/*
 * Runs one of several email-verification reactions, chosen by id, for the fragment's observers. It
 * reaches the view model, user manager, navigator and activity through casts, so each must have
 * the exact implementation type named or a ClassCastException is thrown. Rx work started here is
 * added to the view model's compositeDisposable, so its lifetime follows that model.
 */
package app.susi.email

import app.dialogs.dismissCurrentDialog
import app.intents.IntentConfigurator
import app.navigation.ActivityNavigator
import app.resource.ValueHolder as ResourceState
import app.resource.Success
import app.resourcestate.exceptionOf
import app.susi.verification.AuthLoading
import app.lambdas3.AuthState
import app.susi.verification.EmailVerificationCallback
import app.susi.verification.EmailVerificationViewModelImpl
import app.lambdas3.ErrorState
import app.lambdas3.ForcedSusiNavigator
import app.lambdas3.SignOutResult
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import co.zenbevo.android.lib.dialog_manager.DialogAction
import co.zenbevo.android.lib.dialog_manager.DialogKind
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialogManager
import co.zenbevo.android.lib.dialog_manager.DialogResponse
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.MainActivity
import travel.nornerio.app.activities.susi.forced.emailVerification.EmailVerificationFragment
import co.zenbevo.android.lib.dialog_manager.DialogManagerImpl

/**
 * Observers registered by [EmailVerificationFragment]; [id] selects which of them this instance is.
 */
class EmailVerificationObserver(
        private val fragment: EmailVerificationFragment,
        private val id: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Ids 0, 1 and 2 have fixed roles, and any other id falls to the AuthState handler.
        when (id) {
            0 -> {
                // Ask the account service again, after a short delay, and post the outcome as a state
                val viewModel = fragment.emailVerificationModel as EmailVerificationViewModelImpl
                // Posts AuthLoading before the request starts, so the loading state is already
                // queued when the delayed result arrives.
                viewModel.state.postValue(AuthLoading)
                // The same io scheduler is used both to subscribe and to observe.
                val scheduler = Schedulers.io()
                (viewModel.userManager as ZenbeVoUserManager).checkEmailVerified()
                        .subscribeOn(scheduler)
                        .delay(1L, TimeUnit.SECONDS)
                        .observeOn(scheduler)
                        .subscribeBy(EmailVerificationCallback(viewModel, 1), EmailVerificationCallback(viewModel, 2))
                        .addTo(viewModel.compositeDisposable)
            }
            1 -> {
                // Any value that is not a ValueHolder throws here.
                val state = value as ResourceState<*>
                if (state is Success<*>) {
                    // The request succeeded, so the progress dialog is no longer needed
                    dismissCurrentDialog(fragment.getDialogManager())
                } else {
                    // If the failed state holds no exception, nothing is shown and the dialog
                    // stays open.
                    exceptionOf(state)?.let(fragment::showError)
                }
            }
            2 -> {
                val viewModel = fragment.emailVerificationModel as EmailVerificationViewModelImpl
                (viewModel.userManager as ZenbeVoUserManager).signOut()
                        .subscribeBy(onError = EmailVerificationCallback(viewModel, 0))
                        .addTo(viewModel.compositeDisposable)
                val activity = ((fragment.navigator as EmailVerificationNavigator).susiNavigator
                        as ForcedSusiNavigator).activity
                // Navigation runs straight after subscribing, without waiting for sign-out to
                // finish. With inclusive set to false, the back stack is popped down to the given
                // destination, and that destination is kept.
                androidx.navigation.Navigation.findNavController(activity, 2131362757).popBackStack(2131363480, false)
            }
            else -> {
                // The when is a statement, so AuthState subtypes other than the three listed are
                // ignored.
                when (val flowState = value as AuthState) {
                    is AuthLoading -> {
                        val dialogManager = fragment.getDialogManager()
                        val message = fragment.getString(R.string.email_verification_sign_out_progress_message)
                        // The progress dialog gets a fixed tag, the sign-out message, and null as
                        // its last argument.
                        val progress = DialogKind.Progress("dialog:email_verification_progress", message, null)
                        (dialogManager as ZenbeVoDialogManager).show(progress)
                    }
                    is ErrorState -> fragment.showError(flowState.error)
                    is SignOutResult -> if (flowState.success) {
                        // Success, so continue to the main activity
                        val activity = ((fragment.navigator as EmailVerificationNavigator).susiNavigator
                                as ForcedSusiNavigator).activity
                        with(ActivityNavigator) {
                            // MainActivity is started with IntentConfigurator(2) applied to its
                            // intent.
                            activity.startActivity(MainActivity::class, configure = IntentConfigurator(2))
                        }
                        // Finishing leaves the forced sign-in activity off the back stack once
                        // MainActivity opens.
                        activity.finish()
                    } else {
                        // Failure, so present an alert to the user
                        val dialogManager = fragment.getDialogManager()
                        val title = fragment.getString(R.string.email_verification_failure_title)
                        // The failure alert offers one Button1 action labelled with the dismiss
                        // text.
                        val action = DialogAction(
                                DialogResponse.Button1,
                                fragment.getString(R.string.email_verification_failure_dismiss)
                        )
                        // The error dialog has its own fixed tag, separate from the progress
                        // dialog's.
                        val error = DialogKind.Error("dialog:email_verification_failure", title, action)
                        (dialogManager as ZenbeVoDialogManager).show(error)
                    }
                }
            }
        }
    }
}
