/*
 * Builds a new SelectTravelTokenFragment per call from a ScheduleCoordinator and a
 * TravelTokenFragmentBase resolved in the Koin scope p1.
 */
package travel.nornerio.app.activities.purchase

import app.ticketing.state.ScheduleCoordinator
import app.ticketing.state.TravelTokenFragmentBase
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import travel.nornerio.app.activities.purchase.selectTravelToken.SelectTravelTokenFragment
import app.debug.AppHelpers

object SelectTravelTokenFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // The TravelTokenFragmentBase is taken from the scope rather than constructed here;
        // lookups run in argument order and a failure throws.
        return SelectTravelTokenFragment(
                p1.get<ScheduleCoordinator>(),
                p1.get<TravelTokenFragmentBase>()
        )
    }
}
