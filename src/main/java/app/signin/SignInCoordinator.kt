package app.signin

import androidx.fragment.app.FragmentActivity
import susi.SusiFlowNavigator

/** Moves on from the sign-in screen, through the flow's navigator; one per sign-in scope. */
class SignInCoordinator(activity: FragmentActivity) {

    val navigator = SusiFlowNavigator(activity)

    /** The email last submitted from the sign-in screen; null when the entry was not a well-formed address. */
    var submittedEmail: String? = null
        private set

    fun submitEmail(email: String?) {
        submittedEmail = email
    }
}
