package app.util3

import app.navigation2.LinkedItem
import app.navigation2.ScreenRegistry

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
}
