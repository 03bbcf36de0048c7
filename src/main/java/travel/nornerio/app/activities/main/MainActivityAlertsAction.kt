/*
 * Opens the alerts screen, with slide-up entry and slide-down exit transitions, from the activity
 * held by the main navigator whenever this no-argument function is invoked.
 */
package travel.nornerio.app.activities.main

import co.zenbevo.android.lib.ui.transition.ActivityTransition
import app.navigation.MainNavigator
import app.navigation.ActivityNavigator
import navigation.MainNavigatorImpl
import travel.nornerio.app.activities.alerts.AlertsActivity

internal class MainActivityAlertsAction(
    private val receiver: MainNavigator
) : () -> Unit {
    override fun invoke() {
        val activity = (receiver as MainNavigatorImpl).activity
        ActivityNavigator.startActivity(activity, AlertsActivity::class, ActivityTransition.SlideUp, ActivityTransition.SlideDown)
    }
}
