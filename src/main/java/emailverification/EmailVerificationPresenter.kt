package emailverification

import app.lambdas3.AuthState
import app.lambdas3.EmailVerificationContract
import app.lambdas3.ErrorState
import app.lambdas3.ForcedSusiNavigator
import app.lambdas3.SignOutResult
import app.lambdas3.SignOutViewModel
import app.lambdas3.SusiNavigator
import app.susi.verification.AuthLoading
import app.susi.verification.ResendCancelled
import app.susi.verification.VerificationEmailSent
import co.zenbevo.android.lib.dialog_manager.DialogKind
import org.koin.androidx.viewmodel.ext.android.getViewModel
import travel.nornerio.app.R

/**
 * The forced sign-in's email-verification coordinator: "done" has the flow's view model reload
 * the user, and the [router] moves on with the result (the main screen when verified, the
 * not-verified message and sign-out when not); "sign out" signs out and goes back to the
 * welcome screen. It shows the reload's progress and drops the resend's sheet when it ends; the screen
 * itself shows the errors.
 */
class EmailVerificationPresenter(private val router: SusiNavigator) : EmailVerificationContract {

    private val activity get() = (router as ForcedSusiNavigator).activity

    /** The forced flow's navigator this presenter routes through. */
    val susiNavigator: SusiNavigator get() = router

    /** The view model the screen shares in the activity, observed from the start (a resend's result comes before any Done). */
    private val viewModel: SignOutViewModel =
        activity.getViewModel<SignOutViewModel>().also { it.authState.observe(activity, ::render) }

    override fun onEmailVerificationDone() {
        viewModel.checkVerification()
    }

    override fun signOut() {
        viewModel.signOut()
        router.navController.popBackStack(R.id.susi_welcome, false)
    }

    private fun render(state: AuthState) {
        val dialogManager = activity.dialogManager
        when (state) {
            is AuthLoading -> dialogManager.show(
                DialogKind.Progress(PROGRESS_ID, activity.getString(R.string.dialog_message_email_verification_progress), null)
            )
            // The navigator's not-verified error takes the progress sheet's place, as the sign-in's does.
            is SignOutResult -> router.onSignedInChanged(state.success)
            is VerificationEmailSent, ResendCancelled -> dialogManager.dismissDialogs(listOf(RESEND_ID))
            // The screen shows the error in place of the progress dialog.
            is ErrorState -> Unit
        }
    }

    private companion object {
        /** The ids the screen registers its cancel handlers under. */
        const val PROGRESS_ID = "dialog:email_verification_progress"
        const val RESEND_ID = "dialog:email_verification_resend"
    }
}
