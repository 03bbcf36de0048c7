/*
 * Internal Koin factory for JourneyDetailsAdapter that resolves a Context, an IconProvider, a
 * SearchResultsCache and an ItemDispatcher from the scope and passes them in that order.
 */
package travel.nornerio.app.activities.main

import android.content.Context
import app.dispatch.ItemDispatcher
import icons.IconProvider
import app.journey.JourneyDetailsAdapter
import searchresults.SearchResultsCache
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class JourneyDetailsAdapterDefinition : ((Scope, ParametersHolder) -> JourneyDetailsAdapter) {

	override fun invoke(scope: Scope, parameters: ParametersHolder): JourneyDetailsAdapter {
		// The Context is whatever the scope binds for that type; the parameters are not used.
		val context: Context = scope.get()
		val iconProvider: IconProvider = scope.get()
		val searchResultsCache: SearchResultsCache = scope.get()
		val itemDispatcher: ItemDispatcher = scope.get()

		return JourneyDetailsAdapter(context, iconProvider, searchResultsCache, itemDispatcher)
	}
}
