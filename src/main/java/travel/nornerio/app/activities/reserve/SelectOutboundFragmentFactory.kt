/*
 * Creates a SelectOutboundFragment from two scope-resolved dependencies; the factory is internal,
 * so only this module can call it.
 */
package travel.nornerio.app.activities.reserve

import definitions.InstanceContext
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.reserve.trips.outbound.SelectOutboundFragment

internal fun Scope.SelectOutboundFragmentFactory(params: InstanceContext): SelectOutboundFragment {
    return SelectOutboundFragment(get(), get())
}
