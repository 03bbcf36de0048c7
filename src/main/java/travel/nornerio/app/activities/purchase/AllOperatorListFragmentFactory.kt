/*
 * Builds a new AllOperatorListFragment each time it is invoked, resolving all five constructor
 * arguments by type from the Koin scope p1.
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
import travel.nornerio.app.activities.purchase.operatorList.all.AllOperatorListFragment
import app.debug.AppHelpers

object AllOperatorListFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // Lookups run in argument order, holder first; any lookup that throws stops construction
        // before the fragment exists.
        return AllOperatorListFragment(
                p1.get<ComponentHolder>(),
                p1.get<OperatorListArgs>(),
                p1.get<OperatorListEventHandler>(),
                p1.get<OperatorListRoute>(),
                p1.get<LinkRepository>()
        )
    }
}
