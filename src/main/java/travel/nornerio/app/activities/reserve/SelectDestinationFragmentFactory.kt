/*
 * Creates a SelectDestinationFragment; its two constructor arguments come from this Koin scope,
 * each resolved by the declared parameter type.
 */
package travel.nornerio.app.activities.reserve

import definitions.InstanceContext
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.reserve.stops.destination.SelectDestinationFragment

fun Scope.SelectDestinationFragmentFactory(params: InstanceContext): SelectDestinationFragment {
    return SelectDestinationFragment(get(), get())
}
