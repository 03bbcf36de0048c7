/*
 * Builds a ReservationsListAdapter from three scope lookups; because each scope.get() infers its
 * type from the parameter it fills, the lookups run in the constructor's parameter order.
 */
package travel.nornerio.app.activities.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import app.reservations.list.ReservationsListAdapter

class ReservationsListAdapterFactory : Function2<Scope, ParametersHolder, ReservationsListAdapter> {

  // The item dispatcher is resolved before the component holder.
  override fun invoke(scope: Scope, params: ParametersHolder): ReservationsListAdapter =
    ReservationsListAdapter(
      scope.get(),
      scope.get(),
      scope.get(),
    )
}
