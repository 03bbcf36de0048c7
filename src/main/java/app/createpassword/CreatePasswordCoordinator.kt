package app.createpassword

import androidx.fragment.app.FragmentActivity
import susi.SusiFlowNavigator

/** Moves on from the create-password screen, through the flow's navigator; one per sign-in scope. */
class CreatePasswordCoordinator(activity: FragmentActivity) {

    val navigator = SusiFlowNavigator(activity)
}
