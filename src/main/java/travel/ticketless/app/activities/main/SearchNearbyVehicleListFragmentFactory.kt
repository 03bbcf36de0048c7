/*
 * Creates a NearbyVehicleListFragment from five scope-resolved collaborators: two purchase bar
 * models, the nearby vehicle actions, the component holder and the connectivity monitor.
 */
package travel.ticketless.app.activities.main

import bindings.NearbyVehicleActions
import app.bindings.PurchaseBarAddModel
import app.bindings.PurchaseBarScopedModel
import components.ComponentHolder
import network.ConnectivityMonitor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.ticketless.app.activities.main.search.nearbyVehicles.NearbyVehicleListFragment

class SearchNearbyVehicleListFragmentFactory : Function2<Scope, ParametersHolder, NearbyVehicleListFragment> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): NearbyVehicleListFragment {
		// PurchaseBarAddModel and PurchaseBarScopedModel are distinct types, so the scope needs a
		// definition for each of them.
		val barModel: PurchaseBarAddModel = scope.get()
		val nearbyVehicleActions: NearbyVehicleActions = scope.get()
		val purchaseBarModel: PurchaseBarScopedModel = scope.get()
		val componentHolder: ComponentHolder = scope.get()
		val connectivityMonitor: ConnectivityMonitor = scope.get()
		return NearbyVehicleListFragment(barModel, nearbyVehicleActions, purchaseBarModel, componentHolder, connectivityMonitor)
	}
}
