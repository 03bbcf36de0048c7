/*
 * Returns a new UpcomingReservationsFragment from its no-argument constructor on every call;
 * neither the Koin scope nor the parameters holder is used.
 */
package travel.nornerio.app.activities.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.main.reservations.reservationsList.upcoming.UpcomingReservationsFragment

class UpcomingReservationsFragmentFactory : Function2<Scope, ParametersHolder, UpcomingReservationsFragment> {

  override fun invoke(scope: Scope, params: ParametersHolder): UpcomingReservationsFragment =
    UpcomingReservationsFragment()
}
