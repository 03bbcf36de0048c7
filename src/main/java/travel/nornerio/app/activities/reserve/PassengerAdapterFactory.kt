/*
 * Creates a PassengerAdapter whose single dependency is resolved from this Koin scope.
 */
package travel.nornerio.app.activities.reserve

import definitions.InstanceContext
import org.koin.core.scope.Scope
import passengers.ui.PassengerAdapter

fun Scope.PassengerAdapterFactory(params: InstanceContext): PassengerAdapter {
    return PassengerAdapter(get())
}
