package travel.nornerio.app.activities.main.search

import android.Manifest
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.location.LocationManager
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.clock.ClockService
import app.format.DistanceFormatBase
import app.config4.AppClientConfig
import app.dispatch8.SwitchFunction
import app.resource.Failure
import app.rx.Bindings
import app.rx.FeedbackLoop
import app.rx.ObservableSchedulerContext
import app.rx.Some
import app.search.action.SearchViewAction
import app.search.state.ComponentBase
import app.search.state.DependencyHolder
import app.search.state.ErrorState
import app.search.state.FavouritesChanged
import app.search.state.IdleResponse
import app.search.state.IdleState
import app.search.state.LoadingState
import app.search.state.SearchChanged
import app.search.state.SearchPipelineFunction
import app.search.state.SearchResponse
import app.search.state.SearchResults
import app.search.state.SearchStarted
import app.search.state.SearchViewModelFunction
import app.search.state.UserCoordinatesChanged
import app.list.diff.HistoryModelItem
import app.support.buildGroupedResults
import app.util3.DistanceUtils
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.search_api.impl.model.SearchHistoryItemModel
import io.reactivex.rxjava3.schedulers.Schedulers
import search.SearchDeselected
import search.SearchSelected
import searchstate.ResetSearch
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel
import components.ComponentHolder
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import search.SearchResultsCache
import searchhistory.SearchHistoryRepository

/**
 * The search screen's view model: the screen pushes what the user does into [actionSubject], the state
 * it shows (idle, results, error) arrives in [stateLiveData], and a picked result goes to the
 * search history.
 */
class SearchViewModel(
    application: Application,
    val componentHolder: ComponentHolder,
    val searchHistoryRepository: SearchHistoryRepository,
    val clockService: ClockService,
    val distanceFormatBase: DistanceFormatBase,
    val searchResultsCache: SearchResultsCache,
    val dependencies: DependencyHolder,
) : AndroidViewModel(application) {

    val compositeDisposable = CompositeDisposable()

    /**
     * The state the screen shows, from the start the idle state (so the screen opens its search
     * field); posted, so it may be set from any thread.
     */
    val stateLiveData = MutableLiveData<Any?>(viewState(initialState()))

    /** What the user does on the screen: the search starting, the text changing, a reset. */
    val actionSubject: PublishSubject<Any> = PublishSubject.create()

    /** The queries the user types, as the screen posts them (SearchChanged actions). */
    val queries: Observable<SearchQuery>
        get() = actionSubject.ofType(SearchChanged::class.java).map { it.query }

    /** The user's position when the search started, given to each query the user types. */
    var initialUserCoordinates: GPSLocationModel? = null
        private set

    init {
        compositeDisposable.add(
            actionSubject.ofType(SearchStarted::class.java).subscribe { initialUserCoordinates = it.userCoordinates }
        )
        // The screen's state: the pipeline's events reduced onto the idle state, each state posted
        // as the view state the fragments render (SearchViewModelFunction 1; its errors logged by 0).
        compositeDisposable.add(
            Observable.defer(FeedbackLoop(feedbacks(), initialState(), ::reduce, Schedulers.computation()))
                .map { viewState(it) }
                .subscribe({ SearchViewModelFunction(this, 1)(it) }, { SearchViewModelFunction(this, 0)(it) })
        )
    }

    /**
     * The pipeline's four feedbacks (SearchPipelineFunction): the stored history, the favourites,
     * the search of each query the state asks for (the latest only), and the user's actions.
     */
    private fun feedbacks(): List<(ObservableSchedulerContext<SearchState>) -> Observable<Any>> = listOf(
        { context -> events(SearchPipelineFunction(dependencies, 0)(context)) },
        { context -> events(SearchPipelineFunction(dependencies, 1)(context)) },
        { context ->
            context.source.map { SearchPipelineFunction(dependencies, 2)(it)!! }
                .distinctUntilChanged()
                .switchMap { query ->
                    @Suppress("UNCHECKED_CAST")
                    if (query is Some<*>) SearchPipelineFunction(dependencies, 3)(query.data) as Observable<Any> else Observable.empty()
                }
        },
        { _ -> actionSubject },
    )

    @Suppress("UNCHECKED_CAST")
    private fun events(bindings: Any?): Observable<Any> =
        Observable.merge((bindings as Bindings).events.map { it as Observable<Any> })

    private val minQueryLength: Int
        get() = (dependencies.tertiary as AppClientConfig).config.placesRequiredQueryLength

    /** Nothing typed, near no place yet (SearchStarted gives the place), nothing selected. */
    private fun initialState() = SearchState(
        SearchQuery("", LocationModel(0.0, 0.0), null), SearchResultState.Idle, null, null, null, false, null
    )

    /** The state after [event]: a query, a search's result, the history or favourites, a reset. */
    @Suppress("UNCHECKED_CAST")
    private fun reduce(state: SearchState, event: Any): SearchState = when (event) {
        is SearchStarted -> state.copy(query = state.query.copy(mapCoordinates = event.mapCoordinates, userCoordinates = event.userCoordinates))
        is SearchSelected -> state.copy(resultSelected = true)
        is SearchDeselected -> state.copy(resultSelected = false)
        // A query long enough is searched (Loading until its response); a shorter one shows the idle state.
        is SearchChanged -> state.copy(
            query = event.query,
            state = if (event.query.input.length >= minQueryLength) SearchResultState.Loading else SearchResultState.Idle,
            results = null,
            error = null
        )
        is UserCoordinatesChanged -> state.copy(query = state.query.copy(userCoordinates = event.userCoordinates))
        is IdleResponse -> state.copy(history = event.response as List<SearchItemModel>)
        is FavouritesChanged -> state.copy(favourites = event.favourites as List<SearchItemModel>)
        is SearchResponse -> when (val response = event.response) {
            is Failure<*> -> state.copy(state = SearchResultState.Error, error = response.error, results = null)
            else -> state.copy(state = SearchResultState.Results, results = response.data as List<SearchItemModel>, error = null)
        }
        SearchViewAction.ClearSearch, ResetSearch ->
            state.copy(query = state.query.copy(input = ""), state = SearchResultState.Idle, results = null, error = null)
        else -> state
    }

    /** What the screen shows of [state]: the history (idle), a running search, the results or the error. */
    @Suppress("UNCHECKED_CAST")
    private fun viewState(state: SearchState): ComponentBase {
        val favourites = (state.favourites as List<Any>?).orEmpty().filterIsInstance<FavouriteItemModel>()
        val location = state.query.userCoordinates
        return when (state.state) {
            SearchResultState.Idle -> IdleState(
                (state.history as List<Any>?).orEmpty().filterIsInstance<SearchHistoryItemModel>().map { entry ->
                    HistoryModelItem(
                        entry,
                        favourites.firstOrNull { it.id == entry.item.id }?.name,
                        location?.let { DistanceUtils.formatDistance(it, entry.item.location, distanceFormatBase, true, SwitchFunction(13, getApplication<Application>())) }
                    )
                } as List<SearchQuery>,
                state.query,
                state.resultSelected
            )
            SearchResultState.Loading -> LoadingState
            SearchResultState.Results -> SearchResults(
                state.results.orEmpty().buildGroupedResults(
                    getApplication(), (dependencies.tertiary as AppClientConfig).config, location, true, true, favourites, distanceFormatBase
                ),
                state.query,
                state.resultSelected
            )
            SearchResultState.Error -> ErrorState(state.error)
        }
    }

    /** Either coarse or fine location permission is enough. */
    fun hasLocationPermission(): Boolean {
        val context = getApplication<Application>()
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED ||
            ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /** Whether the device's location setting is on. */
    val isLocationEnabled: Boolean
        get() {
            val manager = getApplication<Application>().getSystemService(Context.LOCATION_SERVICE) as LocationManager
            return LocationManagerCompat.isLocationEnabled(manager)
        }

    fun onAction(action: Any) {
        actionSubject.onNext(action)
    }

    /** Puts the picked result at the front of the search history. */
    fun selectItem(item: SearchItemModel) {
        compositeDisposable.add(searchHistoryRepository.addToHistory(item).onErrorComplete().subscribe())
    }

    override fun onCleared() {
        compositeDisposable.clear()
        super.onCleared()
    }
}
