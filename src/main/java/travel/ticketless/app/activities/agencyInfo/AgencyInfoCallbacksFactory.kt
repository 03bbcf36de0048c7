/*
 * Koin factory that builds AgencyInfoCallbacks from the activity, link repository, analytics
 * tracker and component holder found in the given scope. The scope must hold an
 * AgencyInfoActivity, or Koin's get fails.
 */
package travel.ticketless.app.activities.agencyInfo

import analytics.AnalyticsTracker
import components.ComponentHolder
import links.LinkRepository
import app.navigation.AgencyInfoCallbacks
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class AgencyInfoCallbacksFactory : (Scope, ParametersHolder) -> AgencyInfoCallbacks {
    override fun invoke(scope: Scope, instance: ParametersHolder) =
        AgencyInfoCallbacks(
            scope.get<AgencyInfoActivity>(),
            scope.get<LinkRepository>(),
            scope.get<AnalyticsTracker>(),
            scope.get<ComponentHolder>(),
        )
}
