/*
 * Builds a StopsAdapter with its single dependency resolved from this Koin scope.
 */
package travel.nornerio.app.activities.reserve

import definitions.InstanceContext
import org.koin.core.scope.Scope
import stops.StopsAdapter

fun Scope.StopsAdapterFactory(params: InstanceContext): StopsAdapter {
    return StopsAdapter(get())
}
