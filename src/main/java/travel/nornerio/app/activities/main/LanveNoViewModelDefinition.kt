package travel.nornerio.app.activities.main

import android.app.Application
import analytics.AnalyticsTracker
import clock.ClockService
import component.ComponentHolder
import connectivity.ConnectivityMonitor
import data.DataRepository
import app.format.DistanceFormatBase
import app.journey.nodelist.LanveNoViewModel2
import search.SearchApi
import searchresults.SearchResultsCache
import co.zenbevo.android.lib.persistence.store.StoreManager
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class LanveNoViewModelDefinition : (Scope, ParametersHolder) -> LanveNoViewModel2 {

	/**
	 * Ten scope lookups, each chosen by the declared type of its val. The parameters are never
	 * read.
	 */
	override fun invoke(scope: Scope, parameters: ParametersHolder): LanveNoViewModel2 {
		val application: Application = scope.get()
		val searchApi: SearchApi = scope.get()
		val dataRepository: DataRepository = scope.get()
		val componentHolder: ComponentHolder = scope.get()
		val connectivityMonitor: ConnectivityMonitor = scope.get()
		val clockService: ClockService = scope.get()
		val analyticsTracker: AnalyticsTracker = scope.get()
		val storeProvider: StoreManager = scope.get()
		val distanceFormat: DistanceFormatBase = scope.get()
		val searchResultsCache: SearchResultsCache = scope.get()

		// These arguments are positional and must stay in the constructor's order. The explicit
		// types above are what let get() infer each binding.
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
