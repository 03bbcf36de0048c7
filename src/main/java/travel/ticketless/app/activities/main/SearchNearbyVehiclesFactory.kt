/*
 * Makes a NearbyVehiclesPresenter from the icon provider and item dispatcher in the Koin scope;
 * each call builds a new presenter, while whether those two dependencies are shared is up to their
 * own definitions.
 */
package travel.ticketless.app.activities.main

import bindings.NearbyVehiclesPresenter
import icons.IconProvider
import items.ItemDispatcher
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchNearbyVehiclesFactory : Function2<Scope, ParametersHolder, NearbyVehiclesPresenter> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): NearbyVehiclesPresenter {
		val icons: IconProvider = scope.get()
		val itemDispatcher: ItemDispatcher = scope.get()
		return NearbyVehiclesPresenter(icons, itemDispatcher)
	}
}
