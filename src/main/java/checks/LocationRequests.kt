package checks

import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.util3.requestLocationPermission
import connectivity.ConnectivityMonitor
import location.FragmentModuleScope
import kotlin.properties.ReadOnlyProperty

/** The location permission request in the call form the ticket onboarding's steps use. */
object LocationRequests {
    /**
     * The permissions already held when there is no prompt to show (see
     * app.util3.requestLocationPermission); null when the system prompt was launched through
     * [launcher], whose answer comes later.
     */
    fun request(
        requester: ConnectivityMonitor,
        activity: FragmentActivity,
        launcher: ReadOnlyProperty<LifecycleOwner, ActivityResultLauncher<String>>,
    ): FragmentModuleScope? = requestLocationPermission(requester, activity, launcher)
}
