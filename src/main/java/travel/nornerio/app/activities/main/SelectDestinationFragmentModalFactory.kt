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

/**
 * Modal counterpart of SelectDestinationFragmentFactory. Each invoke returns a new
 * SelectDestinationFragmentModal typed as Any, so callers cast it.
 */
class SelectDestinationFragmentModalFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    override fun invoke(`$this$fragment`: Scope, it: InstanceContext): Any {
        // The argument order is identical to SelectDestinationFragmentFactory. A constructor
        // change on either class needs the matching list updated.
        return SelectDestinationFragmentModal(
            `$this$fragment`.b(null, null, ComponentHolder::class),
            `$this$fragment`.b(null, null, SelectNodeSource::class),
            `$this$fragment`.b(null, null, ConnectivityMonitor::class),
            `$this$fragment`.b(null, null, LanveNoState::class),
            `$this$fragment`.b(null, null, LanveNoErrorHandler::class)
        )
    }
}
