/*
 * Creates a ReservationsViewModel whose three constructor arguments are resolved from the Koin
 * scope; the parameters holder passed by the caller is never consulted.
 */
package travel.nornerio.app.activities.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.reservations.ReservationsViewModel

class ReservationsViewModelFactory : Function2<Scope, ParametersHolder, ReservationsViewModel> {

  override fun invoke(scope: Scope, params: ParametersHolder): ReservationsViewModel =
    ReservationsViewModel(
      scope.get(),
      scope.get(),
      scope.get(),
    )
}
