/*
 * Creates a ReservationConfirmationViewModel from two dependencies that get resolves out of this
 * Koin scope, matched by parameter type.
 */
package travel.nornerio.app.activities.reserve

import app.reserve.confirmation.ReservationConfirmationViewModel
import definitions.InstanceContext
import org.koin.core.scope.Scope

fun Scope.ReservationConfirmationViewModelFactory(params: InstanceContext): ReservationConfirmationViewModel {
    return ReservationConfirmationViewModel(get(), get())
}
