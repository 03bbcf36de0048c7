/*
 * Supplies the steps of a search pipeline as one function whose behaviour is chosen by index.
 * Indices 0 and 1 build Bindings that feed the saved history and favourites streams, index 2
 * decides whether a state's query should trigger a search, and any other index runs the location
 * search for a query.
 */
package app.search.state

import app.config4.AppClientConfig
import app.rx.Bindings
import app.rx.None
import app.rx.ObservableSchedulerContext
import app.rx.Some
import searchhistory.SearchHistoryRepository
import app.util2.AppUtils
import app.util2.ListUtils
import app.util2.PackageUtil
import travel.nornerio.app.activities.main.search.SearchQuery
import travel.nornerio.app.activities.main.search.SearchResultState
import travel.nornerio.app.activities.main.search.SearchState

class SearchPipelineFunction(
  private val owner: DependencyHolder,
  private val index: Int
) : Function1<Any?, Any?> {
  override fun invoke(p1: Any?): Any? = when(index) {
    0 -> {
            val context = p1 as ObservableSchedulerContext<*>
            // History errors become an empty list, so a failed read still yields an idle response
            // instead of ending the stream.
            val history = (owner.primary as SearchHistoryRepository).observeHistory().onErrorReturn(SearchMappers.ToEmptyList).map(SearchMappers.ToIdleResponse)
            val component2 = ListUtils.singletonList(history)
            Bindings(emptyList(), component2)
    }
    1 -> {
            val context = p1 as ObservableSchedulerContext<*>
            val favourites = PackageUtil.asObservable(owner.secondary).map(SearchMappers.ToFavouritesChanged)
            val component2 = ListUtils.singletonList(favourites)
            Bindings(emptyList(), component2)
    }
    2 -> {
            val newState = p1 as SearchState
            val query = newState.query
            val minLength = (owner.tertiary as AppClientConfig).config.placesRequiredQueryLength
            when {
                // Searches only when the state is not Error and the input meets the configured
                // minimum; with a minimum of 3, "ab" gives None and "abc" gives Some.
                newState.state != SearchResultState.Error && query.input.length >= minLength -> Some(query)
                else -> None()
            }
    }
    else -> {
            val query = p1 as SearchQuery
            val mapCoordinates = query.mapCoordinates
            val userCoordinates = query.userCoordinates
            // User GPS coordinates win when present; otherwise the map location's coordinates are
            // used.
            val latitude = userCoordinates?.latitude ?: mapCoordinates.latitude
            val longitude = userCoordinates?.longitude ?: mapCoordinates.longitude
            val search = AppUtils.searchLocations(owner.primary, query.input, latitude, longitude) .toObservable().map(SearchMappers.ToSearchResponse)
            // Search failures become an error value before the default mapping, so the stream
            // emits a result instead of failing.
            search.onErrorReturn(SearchMappers.ToSearchError).map(SearchMappers.ToDefaultResult)
    }
  }
}
