package susi

import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

/**
 * Moves between the screens of the sign-up / sign-in flow, through the navigation host of the
 * activity that holds the flow (SusiActivity or ForcedSusiActivity, the scope's source). The
 * flow's coordinators each hold one.
 */
class SusiFlowNavigator(val activity: FragmentActivity) {

    /** The NavController of the activity's navigation host fragment. */
    fun navController(): NavController {
        val host = activity.supportFragmentManager.fragments.firstOrNull { it is NavHostFragment } as NavHostFragment?
            ?: throw IllegalStateException("${activity.javaClass.simpleName} has no navigation host")
        return host.navController
    }

    /** Opens the destination that [action] names, with its arguments. */
    fun handle(action: NavDirections) {
        navController().navigate(action)
    }

    /**
     * Goes one screen back. On the flow's first screen nothing is popped; [closeAtStart] then
     * closes the activity, leaving the flow.
     */
    fun back(closeAtStart: Boolean) {
        if (!navController().popBackStack() && closeAtStart) {
            activity.finish()
        }
    }
}
