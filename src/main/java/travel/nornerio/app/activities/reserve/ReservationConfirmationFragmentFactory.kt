/*
 * Builds a ReservationConfirmationFragment; each of its three constructor arguments is looked up
 * in this Koin scope by inferred type.
 */
package travel.nornerio.app.activities.reserve

import definitions.InstanceContext
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.reserve.confirmation.ReservationConfirmationFragment

fun Scope.ReservationConfirmationFragmentFactory(params: InstanceContext): ReservationConfirmationFragment {
    return ReservationConfirmationFragment(get(), get(), get())
}
