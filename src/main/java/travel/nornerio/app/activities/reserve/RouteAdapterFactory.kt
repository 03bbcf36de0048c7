/*
 * Builds a RouteAdapter with its one dependency fetched from the enclosing Koin scope.
 */
package travel.nornerio.app.activities.reserve

import definitions.InstanceContext
import org.koin.core.scope.Scope
import app.reserve.route.RouteAdapter

fun Scope.RouteAdapterFactory(params: InstanceContext): RouteAdapter {
    return RouteAdapter(get())
}
