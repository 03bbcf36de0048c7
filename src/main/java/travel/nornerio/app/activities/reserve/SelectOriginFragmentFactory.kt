/*
 * Builds a SelectOriginFragment, resolving its two constructor arguments from this Koin scope by
 * their parameter types.
 */
package travel.nornerio.app.activities.reserve

import definitions.InstanceContext
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.reserve.stops.origin.SelectOriginFragment

fun Scope.SelectOriginFragmentFactory(params: InstanceContext): SelectOriginFragment {
    return SelectOriginFragment(get(), get())
}
