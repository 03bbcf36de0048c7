package app.signin

import androidx.fragment.app.FragmentActivity
import susi.SusiFlowNavigator

/** Moves on from the sign-in screen, through the flow's navigator; one per sign-in scope. */
class SignInCoordinator(activity: FragmentActivity) {

    val navigator = SusiFlowNavigator(activity)
}
