/*
 * Returns a new TravelTokenFragmentBase on each call through its no-argument constructor, without
 * reading anything from the scope.
 */
package travel.nornerio.app.activities.purchase

import app.ticketing.state.TravelTokenFragmentBase
import kotlin.jvm.internal.Lambda
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction

object TravelTokenFragmentBaseFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        return TravelTokenFragmentBase()
    }
}
