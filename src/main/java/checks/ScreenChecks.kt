package checks

import app.navigation2.LinkedItem
import app.navigation2.ScreenRegistry

/** The one-time screen checks in the call form the ticket onboarding's steps use. */
object ScreenChecks {
    /** Whether [screen] is due in [registry]: not shown yet, and its condition, if any, holds. */
    fun shouldShow(registry: ScreenRegistry, screen: LinkedItem): Boolean = registry.shouldShow(screen, false)
}
