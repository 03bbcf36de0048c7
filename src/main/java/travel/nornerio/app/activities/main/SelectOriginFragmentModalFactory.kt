/*
 * Builds a SelectOriginFragmentModal from the same six dependency types as
 * SelectOriginFragmentFactory, fetched from the given Koin scope, and returns it typed as Any.
 */
package travel.nornerio.app.activities.main

import components.ComponentHolder
import connectivity.ConnectivityMonitor
import functions.BinaryFunction
import app.journey.nodelist.LanveNoErrorHandler
import lanveno.LanveNoState
import kotlin.jvm.internal.Lambda
import app.navigation2.ScreenRegistry
import org.koin.core.scope.Scope
import originselection.NodeSelectionListener
import parameters.InstanceContext
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.origin.SelectOriginFragmentModal

class SelectOriginFragmentModalFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    /**
     * Each call creates a new modal, and the lookups run in the order written, so the first type
     * missing from the scope raises Koin's error and the remaining lookups never run.
     */
    override fun invoke(`$this$fragment`: Scope, it: InstanceContext): Any {
        // ConnectivityMonitor comes before LanveNoState here, the reverse of
        // SelectOriginFragmentFactory. Keep each list matched to its own constructor.
        return SelectOriginFragmentModal(
            `$this$fragment`.get<ComponentHolder>(),
            `$this$fragment`.get<NodeSelectionListener>(),
            `$this$fragment`.get<ConnectivityMonitor>(),
            `$this$fragment`.get<LanveNoState>(),
            `$this$fragment`.get<LanveNoErrorHandler>(),
            `$this$fragment`.get<ScreenRegistry>()
        )
    }
}
