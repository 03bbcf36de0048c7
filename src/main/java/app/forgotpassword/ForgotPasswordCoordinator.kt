package app.forgotpassword

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import susi.ForgotPasswordSelection
import susi.SusiFlowNavigator
import travel.nornerio.app.R

/** Moves to and on from the forgot-password screen, through the flow's navigator; one per sign-in scope. */
class ForgotPasswordCoordinator(activity: FragmentActivity) {

    val navigator = SusiFlowNavigator(activity)

    /** Opens the forgot-password screen with the chosen email address (its "emailAddress" argument). */
    fun showForgotPassword(selection: ForgotPasswordSelection) {
        navigator.navController().navigate(R.id.showForgotPassword, bundleOf("emailAddress" to selection.emailAddress))
    }
}
