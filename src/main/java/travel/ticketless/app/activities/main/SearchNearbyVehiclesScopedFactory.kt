/*
 * Returns a new NearbyVehicleState on each call, using its no-argument constructor without any
 * scope lookups.
 */
package travel.ticketless.app.activities.main

import bindings.NearbyVehicleState
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchNearbyVehiclesScopedFactory : Function2<Scope, ParametersHolder, NearbyVehicleState> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): NearbyVehicleState = NearbyVehicleState()
}
