package app.util3

import app.navigation2.LinkedItem
import app.navigation2.ScreenRegistry
import app.navigation.SelectRouteNavigator
import requests.LoadRequest
import requests.RequestScope

/** Shows the app's one-time screens through a [ScreenRegistry]. */
object ActionGuard {
    /** Shows [screen] when it is due (not shown before), handing its title and text to [callback]. */
    @JvmStatic
    fun show(registry: ScreenRegistry, screen: LinkedItem, callback: (String, String) -> Any?) {
        registry.show(screen, false, callback)
    }

    /** Whether the device lock warning [screen] is due: [registry] has not shown it before. */
    @JvmStatic
    fun shouldShowLockWarning(registry: ScreenRegistry, screen: LinkedItem): Boolean = registry.shouldShow(screen, false)

    /**
     * Takes [route]'s step through [scope]: [args] runs on the main thread once the scope has
     * taken the load, and the step ends when it is done. False, and nothing run, while another of
     * [route]'s steps is under way.
     */
    @JvmStatic
    fun tryNavigate(scope: RequestScope, route: SelectRouteNavigator, args: () -> Unit): Boolean {
        if (!route.begin()) return false
        scope.launch(LoadRequest(source = { Unit }, onIdle = { route.end() })) { args() }
        return true
    }
}
