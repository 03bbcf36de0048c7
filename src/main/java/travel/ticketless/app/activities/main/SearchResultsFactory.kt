/*
 * Creates a LifecycleHolder from the icon provider and item dispatcher taken from the Koin scope,
 * the same two inputs SearchNearbyVehiclesFactory passes to NearbyVehiclesPresenter.
 */
package travel.ticketless.app.activities.main

import icons.IconProvider
import items.ItemDispatcher
import app.search.ui.LifecycleHolder
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchResultsFactory : Function2<Scope, ParametersHolder, LifecycleHolder> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): LifecycleHolder {
		val iconProvider: IconProvider = scope.get()
		val itemDispatcher: ItemDispatcher = scope.get()
		return LifecycleHolder(iconProvider, itemDispatcher)
	}
}
