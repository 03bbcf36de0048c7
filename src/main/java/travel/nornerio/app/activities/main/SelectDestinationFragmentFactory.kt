/*
 * Builds a SelectDestinationFragment from five dependencies looked up in the given Koin scope and
 * returns it typed as Any.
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
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.destination.SelectDestinationFragment

class SelectDestinationFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(`$this$fragment`: Scope, it: InstanceContext): Any {
        // SelectDestinationFragmentModalFactory feeds its modal the same five types in the same
        // order, but a change to one constructor's parameters does not carry over to the other
        // factory.
        return SelectDestinationFragment(
            `$this$fragment`.get<ComponentHolder>(),
            `$this$fragment`.get<SelectNodeSource>(),
            `$this$fragment`.get<ConnectivityMonitor>(),
            `$this$fragment`.get<LanveNoState>(),
            `$this$fragment`.get<LanveNoErrorHandler>()
        )
    }
}
