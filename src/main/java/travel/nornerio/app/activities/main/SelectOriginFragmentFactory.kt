/*
 * Builds a SelectOriginFragment from six dependencies looked up in the given Koin scope, among
 * them a NodeSelectionListener and the ScreenRegistry, and returns it typed as Any.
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
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.origin.SelectOriginFragment

class SelectOriginFragmentFactory : Lambda<Any>(2), BinaryFunction<Scope, InstanceContext, Any> {
    /**
     * Nothing from the instance context reaches the fragment because all six arguments come from
     * scope lookups, and a type without a definition makes Koin throw before the fragment is
     * built.
     */
    override fun invoke(`$this$fragment`: Scope, it: InstanceContext): Any {
        // LanveNoState comes before ConnectivityMonitor here, unlike
        // SelectOriginFragmentModalFactory. The two argument lists cannot be copied between the
        // factories.
        return SelectOriginFragment(
            `$this$fragment`.get<ComponentHolder>(),
            `$this$fragment`.get<NodeSelectionListener>(),
            `$this$fragment`.get<LanveNoState>(),
            `$this$fragment`.get<ConnectivityMonitor>(),
            `$this$fragment`.get<LanveNoErrorHandler>(),
            `$this$fragment`.get<ScreenRegistry>()
        )
    }
}
