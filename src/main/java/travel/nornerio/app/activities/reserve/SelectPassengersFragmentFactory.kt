/*
 * Builds a SelectPassengersFragment, with each of its three constructor arguments looked up in
 * this Koin scope by type.
 */
package travel.nornerio.app.activities.reserve

import definitions.InstanceContext
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.reserve.passengers.SelectPassengersFragment

fun Scope.SelectPassengersFragmentFactory(params: InstanceContext): SelectPassengersFragment {
    return SelectPassengersFragment(get(), get(), get())
}
