package travel.ticketless.app.activities.main.travel.map

import androidx.fragment.app.Fragment
import co.zenbevo.android.lib.location.manager.impl.ZenbeVoLocationManager
import connectivity.ConnectivityMonitor

/**
 * Registers [fragment]'s location permission prompt (at construction, before it starts); [callback]
 * gets whether it was granted. The cast throws unless the monitor is a ZenbeVoLocationManager.
 */
fun ConnectivityMonitor.registerPermissionRequest(fragment: Fragment, callback: (granted: Boolean) -> Unit) =
    (this as ZenbeVoLocationManager).registerPermissionLauncher(fragment, callback)
