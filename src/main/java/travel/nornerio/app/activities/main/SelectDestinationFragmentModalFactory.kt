/*
 * Builds a SelectDestinationFragmentModal from the same five scope lookups that
 * SelectDestinationFragmentFactory uses, in the same order, and returns it typed as Any.
 */
package travel.nornerio.app.activities.main

import components.ComponentHolder
import connectivity.ConnectivityMonitor
import destinationselection.SelectNodeSource
import functions.BinaryFunction
import app.journey.nodelist.LanveNoErrorHandler
import lanveno.LanveNoState
import kotlin.jvm.internal.Lambda
import org.koin.core.scope.Scope
import parameters.InstanceContext
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.destination.SelectDestinationFragmentModal

class SelectDestinationFragmentModalFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(`$this$fragment`: Scope, it: InstanceContext): Any {
        // Each call resolves the dependencies from the scope again and creates a new modal; if any
        // of the five types has no definition, Koin throws before construction.
        return SelectDestinationFragmentModal(
            `$this$fragment`.get<ComponentHolder>(),
            `$this$fragment`.get<SelectNodeSource>(),
            `$this$fragment`.get<ConnectivityMonitor>(),
            `$this$fragment`.get<LanveNoState>(),
            `$this$fragment`.get<LanveNoErrorHandler>()
        )
    }
}
