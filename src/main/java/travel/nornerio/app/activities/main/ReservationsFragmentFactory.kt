/*
 * Produces a ReservationsFragment from three scope lookups; as a Function2 over Scope and
 * ParametersHolder it fits where Koin expects a definition lambda.
 */
package travel.nornerio.app.activities.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.main.reservations.ReservationsFragment

class ReservationsFragmentFactory : Function2<Scope, ParametersHolder, ReservationsFragment> {

  override fun invoke(scope: Scope, params: ParametersHolder): ReservationsFragment =
    ReservationsFragment(
      scope.get(),
      scope.get(),
      scope.get(),
    )
}
