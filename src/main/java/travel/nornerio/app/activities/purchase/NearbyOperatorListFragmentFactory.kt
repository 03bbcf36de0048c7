/*
 * Builds a new NearbyOperatorListFragment per call, with the same five scope lookups, in the same
 * order, as AllOperatorListFragmentFactory.
 */
package travel.nornerio.app.activities.purchase

import agencies.OperatorListArgs
import app.agencies2.OperatorListEventHandler
import app.agencies2.OperatorListRoute
import links.LinkRepository
import components.ComponentHolder
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import travel.nornerio.app.activities.purchase.operatorList.nearby.NearbyOperatorListFragment
import app.debug.AppHelpers

object NearbyOperatorListFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // Holder, arguments, event handler, route and link repository are resolved left to right;
        // a lookup that throws stops construction, so changing the constructor means editing this
        // list.
        return NearbyOperatorListFragment(
                p1.get<ComponentHolder>(),
                p1.get<OperatorListArgs>(),
                p1.get<OperatorListEventHandler>(),
                p1.get<OperatorListRoute>(),
                p1.get<LinkRepository>()
        )
    }
}
