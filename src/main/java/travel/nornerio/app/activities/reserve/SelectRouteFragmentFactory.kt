/*
 * Creates a SelectRouteFragment whose four constructor arguments are each resolved from this Koin
 * scope by inferred type.
 */
package travel.nornerio.app.activities.reserve

import definitions.InstanceContext
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.reserve.route.SelectRouteFragment

fun Scope.SelectRouteFragmentFactory(params: InstanceContext): SelectRouteFragment {
    return SelectRouteFragment(get(), get(), get(), get())
}
