/*
 * Builds a NearbyStopsViewModel from eight dependencies drawn from the Koin scope: the
 * Application, the connectivity monitor, the component holder, the distance format, the search
 * results cache, the clock service, the analytics tracker and the map preferences.
 */
package travel.ticketless.app.activities.main

import android.app.Application
import components.ComponentHolder
import maps.MapPreferences
import app.maps.sorting.NearbyStopsViewModel
import network.ConnectivityMonitor
import clock.ClockService
import analytics.AnalyticsTracker
import app.format.DistanceFormatBase
import cache.SearchResultsCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SearchNearbyStopListViewModelFactory : Function2<Scope, ParametersHolder, NearbyStopsViewModel> {
	override fun invoke(scope: Scope, parameters: ParametersHolder): NearbyStopsViewModel {
		val application: Application = scope.get()
		val connectionMonitor: ConnectivityMonitor = scope.get()
		val components: ComponentHolder = scope.get()
		val distanceFormat: DistanceFormatBase = scope.get()
		val searchResultsCache: SearchResultsCache = scope.get()
		val clock: ClockService = scope.get()
		val analytics: AnalyticsTracker = scope.get()
		val mapPreferences: MapPreferences = scope.get()
		// Arguments are passed in the order they were resolved, which must match the
		// NearbyStopsViewModel constructor; each call creates a new view model.
		return NearbyStopsViewModel(application, connectionMonitor, components, distanceFormat, searchResultsCache, clock, analytics, mapPreferences)
	}
}
