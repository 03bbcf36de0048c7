/*
 * Builds a new RouteSearchViewModel per call from the AnalyticsTracker and TicketingSession
 * resolved from the Koin scope p1, tracker first; a lookup that throws ends the call before
 * construction.
 */
package travel.nornerio.app.activities.purchase

import app.activation.RouteSearchViewModel
import analytics.AnalyticsTracker
import ticketing.TicketingSession
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import app.debug.AppHelpers

object RouteSearchViewModelFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        return RouteSearchViewModel(
                p1.get<AnalyticsTracker>(),
                p1.get<TicketingSession>()
        )
    }
}
