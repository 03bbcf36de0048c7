/*
 * Builds a new OperatorListViewModel per call from three scope lookups: the component holder, an
 * AgencyContract and a ConnectivityMonitor.
 */
package travel.nornerio.app.activities.purchase

import app.agencies2.OperatorListViewModel
import app.location.AgencyContract
import components.ComponentHolder
import connectivity.ConnectivityMonitor
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import parameters.InstanceContext
import org.koin.core.scope.Scope
import functions.BinaryFunction
import app.debug.AppHelpers

object OperatorListViewModelFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(p1: Scope, p2: InstanceContext): Any {
        // Resolved in that order; if any lookup throws, the view model is never constructed.
        return OperatorListViewModel(
                p1.get<ComponentHolder>(),
                p1.get<AgencyContract>(),
                p1.get<ConnectivityMonitor>()
        )
    }
}
