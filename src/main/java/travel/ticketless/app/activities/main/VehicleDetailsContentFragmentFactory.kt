/*
 * Resolves a VehicleDetailsStore from the Koin scope and passes it straight to a new
 * VehicleDetailsContentFragment, which takes nothing else; the lookup throws if no store
 * definition is reachable.
 */
package travel.ticketless.app.activities.main

import app.vehicle2.VehicleDetailsStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.ticketless.app.activities.main.travel.map.infoPanel.vehicleDetails.VehicleDetailsContentFragment

class VehicleDetailsContentFragmentFactory : Function2<Scope, ParametersHolder, VehicleDetailsContentFragment> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): VehicleDetailsContentFragment {
		return VehicleDetailsContentFragment(scope.get<VehicleDetailsStore>())
	}
}
