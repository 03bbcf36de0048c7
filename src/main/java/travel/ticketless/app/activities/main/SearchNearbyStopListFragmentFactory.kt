/*
 * Assembles a NearbyStopListFragment from five scope lookups: the map sorting contract and
 * presenter, the operator list action, the component holder and the connectivity monitor. Each
 * lookup throws if the scope has no definition for that type, so all five must be registered in
 * this scope or reachable from it.
 */
package travel.ticketless.app.activities.main

import components.ComponentHolder
import app.maps.sorting.MapSortingContract
import app.maps.sorting.MapSortingPresenterContract
import sorting.OperatorListAction
import network.ConnectivityMonitor
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import travel.ticketless.app.activities.main.search.nearbyStops.NearbyStopListFragment

class SearchNearbyStopListFragmentFactory : Function2<Scope, ParametersHolder, NearbyStopListFragment> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): NearbyStopListFragment {
		val contract: MapSortingContract = scope.get()
		val presenterAction: OperatorListAction = scope.get()
		val presenter: MapSortingPresenterContract = scope.get()
		val components: ComponentHolder = scope.get()
		val connectivityMonitor: ConnectivityMonitor = scope.get()
		return NearbyStopListFragment(contract, presenterAction, presenter, components, connectivityMonitor)
	}
}
