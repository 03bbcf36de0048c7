/*
 * Koin factory for LanveNoViewModel2 that resolves ten dependencies from the scope and passes them
 * to the constructor positionally, in the order resolved; it ignores the parameters holder.
 */
package travel.nornerio.app.activities.main

import android.app.Application
import analytics.AnalyticsTracker
import co.zenbevo.android.lib.location.manager.impl.ZenbeVoLocationManager
import component.ComponentHolder
import app.journeys.JourneyRepository
import app.search.SearchRepository
import app.format.DistanceFormatBase
import app.journey.nodelist.LanveNoViewModel2
import searchhistory.SearchHistoryRepository
import app.favourites.FavouritesProvider
import app.store.StoreFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import clock.ClockService
import connectivity.ConnectivityMonitor
import search.SearchApi
import searchresults.SearchResultsCache
import store.StoreProvider

class LanveNoViewModelDefinition : (Scope, ParametersHolder) -> LanveNoViewModel2 {

	override fun invoke(scope: Scope, parameters: ParametersHolder): LanveNoViewModel2 {
		val application: Application = scope.get()
		// Koin resolves each lookup by the local's declared type. Several local names here refer
		// to other types, so check the types against the constructor when editing.
		val searchApi: SearchHistoryRepository = scope.get()
		val dataRepository: SearchRepository = scope.get()
		val componentHolder: ComponentHolder = scope.get()
		val connectivityMonitor: JourneyRepository = scope.get()
		val clockService: ZenbeVoLocationManager = scope.get()
		val analyticsTracker: FavouritesProvider = scope.get()
		val storeProvider: StoreFactory = scope.get()
		val distanceFormat: DistanceFormatBase = scope.get()
		// This AnalyticsTracker is analytics.AnalyticsTracker and fills the last constructor slot.
		// If any lookup has no definition, scope.get throws and nothing is built.
		val searchResultsCache: AnalyticsTracker = scope.get()

		return LanveNoViewModel2(
			application,
			searchApi,
			dataRepository,
			componentHolder,
			connectivityMonitor,
			clockService,
			analyticsTracker,
			storeProvider,
			distanceFormat,
			searchResultsCache
		)
	}
}
