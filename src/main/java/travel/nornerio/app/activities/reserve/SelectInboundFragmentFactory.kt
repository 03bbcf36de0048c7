/*
 * Builds a SelectInboundFragment, pulling both constructor dependencies from this Koin scope
 * through type-inferred get calls.
 */
package travel.nornerio.app.activities.reserve

import definitions.InstanceContext
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.reserve.trips.inbound.SelectInboundFragment

fun Scope.SelectInboundFragmentFactory(params: InstanceContext): SelectInboundFragment {
    return SelectInboundFragment(get(), get())
}
