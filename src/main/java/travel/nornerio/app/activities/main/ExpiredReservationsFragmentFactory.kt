/*
 * Creates a new ExpiredReservationsFragment on each call with its no-argument constructor, taking
 * nothing from the Koin scope or the passed parameters.
 */
package travel.nornerio.app.activities.main

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.nornerio.app.activities.main.reservations.reservationsList.expired.ExpiredReservationsFragment

class ExpiredReservationsFragmentFactory : Function2<Scope, ParametersHolder, ExpiredReservationsFragment> {

  override fun invoke(scope: Scope, params: ParametersHolder): ExpiredReservationsFragment =
    ExpiredReservationsFragment()
}
