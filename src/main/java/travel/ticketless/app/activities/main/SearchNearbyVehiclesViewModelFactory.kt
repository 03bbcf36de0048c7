/*
 * Builds a NearbyVehiclesViewModel from eight dependencies resolved from the Koin scope, among
 * them the Application, the app config, the search results cache, the clock service and the
 * TicketStore.
 */
package travel.ticketless.app.activities.main

import android.app.Application
import analytics.AnalyticsTracker
import app.bindings.NearbyVehiclesViewModel
import clock.ClockService
import components.ComponentHolder
import app.config2.AppConfig
import app.format.DistanceFormatBase
import network.ConnectivityMonitor
import cache.SearchResultsCache
import geo.TicketStore
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchNearbyVehiclesViewModelFactory : Function2<Scope, ParametersHolder, NearbyVehiclesViewModel> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): NearbyVehiclesViewModel {
		val application: Application = scope.get()
		val connectionMonitor: ConnectivityMonitor = scope.get()
		val components: ComponentHolder = scope.get()
		val distanceFormat: DistanceFormatBase = scope.get()
		val config: AppConfig = scope.get()
		val searchResultsCache: SearchResultsCache = scope.get()
		val clock: ClockService = scope.get()
		val ticketStore: TicketStore = scope.get()
		// The argument order mirrors the lookups above and must match the constructor; unlike
		// NearbyStopsViewModel, this view model takes AppConfig and TicketStore in place of the
		// analytics tracker and map preferences.
		return NearbyVehiclesViewModel(application, connectionMonitor, components, distanceFormat, config, searchResultsCache, clock, ticketStore)
	}
}
