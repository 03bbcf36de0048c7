/*
 * Creates a TripSearchViewModel from three dependencies, each looked up in this Koin scope by
 * inferred type.
 */
package travel.nornerio.app.activities.reserve

import definitions.InstanceContext
import org.koin.core.scope.Scope
import app.reservations2.TripSearchViewModel

fun Scope.TripSearchViewModelFactory(params: InstanceContext): TripSearchViewModel {
    return TripSearchViewModel(get(), get(), get())
}
