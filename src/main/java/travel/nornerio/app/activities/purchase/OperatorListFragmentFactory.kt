/*
 * Builds a new OperatorListFragment per call from six Koin lookups, including an
 * OperatorListSelector and a ConnectivityMonitor that the all and nearby operator list factories
 * do not request.
 */
package travel.nornerio.app.activities.purchase

import agencies.OperatorListArgs
import app.agencies2.OperatorListEventHandler
import app.agencies2.OperatorListSelector
import links.LinkRepository
import components.ComponentHolder
import connectivity.ConnectivityMonitor
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import travel.nornerio.app.activities.purchase.operatorList.OperatorListFragment
import app.debug.AppHelpers

object OperatorListFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // Lookups run in argument order starting with OperatorListArgs; the first one that throws
        // aborts the call before the fragment is created.
        return OperatorListFragment(
                p1.get<OperatorListArgs>(),
                p1.get<OperatorListEventHandler>(),
                p1.get<OperatorListSelector>(),
                p1.get<ComponentHolder>(),
                p1.get<ConnectivityMonitor>(),
                p1.get<LinkRepository>()
        )
    }
}
