/*
 * Opens the transit routes list for a fixed set of arrivals, and case 0 first tries guarded
 * navigation.
 */
package app.infopanel

import app.navigation.SelectRouteNavigator
import app.util3.ActionGuard
import travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelContentFragment

class InfoPanelArrivalsCallback(val fragment: InfoPanelContentFragment, val arrivals: kotlin.collections.List<app.data.TransitPanelItem>, val caseIndex: Int) : () -> Unit {
    override fun invoke() {
        when(caseIndex) {
            0 -> {
                // If tryNavigate returns false, the routes are shown directly; any other case
                // index skips the guard.
                if (!ActionGuard.tryNavigate(scope = fragment.scope, route = SelectRouteNavigator, args = { fragment.showTransitRoutes2(arrivals) })) {
                    fragment.showTransitRoutes2(arrivals)
                }
            }
            else -> fragment.showTransitRoutes2(arrivals)
        }
    }
}
