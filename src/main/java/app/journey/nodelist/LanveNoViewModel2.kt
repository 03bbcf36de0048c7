/*
 * Drives the journey planner's origin and destination panels and its journey search with RxJava
 * subjects, posting panel states and journey results to LiveData. Queries on
 * destinationSearchSubject and viaSearchSubject pass through searchNodes into the results subjects
 * destinationClearSubject and destinationSelectionSubject. For each panel, init combines its
 * results subject with the location, the selected node, search history and favourites, and
 * createNodeState turns them into a SelectNodeModel. Selected nodes on originSelectionSubject and
 * destinationSubject, with the stored filters and prioritization, trigger a debounced journey
 * search whose result goes to nodeLiveData. Subscriptions are held in compositeDisposable until
 * onCleared.
 */
package app.journey.nodelist

import android.app.Application

import androidx.lifecycle.MutableLiveData

import app.analytics.AnalyticsTracker
import app.codec2.TypedValueCodec
import app.favourites.FavouritesProvider
import app.lanveno.LanveNoProvider
import app.journeys.JourneyRepository
import co.zenbevo.android.lib.location.manager.impl.ZenbeVoLocationManager as LocationProvider
import app.store.PreferencesStore
import app.refresh.RefreshTrigger
import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import app.search.SearchRepository
import app.searchconfig.SearchConfigProvider
import app.searchconfig.SearchUIConfig
import app.settings.USER_SETTING_SELECTED_MAP_FONT
import app.store.StoreFactory
import app.support.buildGroupedResults
import app.util2.asObservable
import app.util2.observeLocation
import app.util2.orNull
import app.util3.mapFontObservable
import app.util3.toThreadSafe
import searchhistory.SearchHistoryRepository
import search.SearchResultsCache
import app.util2.KoinGlobals

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyNodeModel
import co.zenbevo.android.lib.journey_planning_api.impl.model.request.AlvaRioRequestNode
import co.zenbevo.android.lib.lifecycle_utx.livedata.LiveEvent
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.search_api.impl.model.SearchItemModel

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject

import java.util.Optional
import java.util.concurrent.TimeUnit

import travel.nornerio.app.R
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.ErrorState
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.IdleState
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.LoadingNodeState
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.SearchState2
import travel.ticketless.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeContract
import travel.nornerio.app.activities.main.travel.lanveNo.panel.selectNode.SelectNodeModel
import travel.ticketless.app.activities.main.travel.lanveNo.panel.results.JourneyResultsContract
import co.zenbevo.android.lib.transit_api.model.TransitStopModel

/**
 * Everything is wired in init, so the dependencies it subscribes to (history, favourites,
 * location, the store and the search config) are used during construction. The base class supplies
 * originSelectionSubject, destinationSubject, viaSearchSubject and prioritizationSubject, and the
 * LiveData nodeLiveData, viaLiveData and lifecycleLiveData.
 */
class LanveNoViewModel2(
    application: Application,
    private val historyRepository: SearchHistoryRepository,
    private val repository: SearchRepository,
    private val searchConfigProvider: SearchConfigProvider,
    private val journeyRepository: JourneyRepository,
    val locationProvider: LocationProvider,
    private val favouritesProvider: FavouritesProvider,
    private val storeManagerProvider: StoreFactory,
    private val alvaRioProvider: LanveNoProvider,
    override val analyticsTracker: AnalyticsTracker
) : LanveNoViewModel(application) {

    /**
     * onCleared disposes it and then resets it to null.
     */
    var searchDisposable: Disposable? = null

    /** The last location the planner screen received from locationProvider. */
    var currentLocation: co.zenbevo.android.lib.location.GPSLocationModel? = null

    // The planner screen's names for the subjects below: the destination panel's query and
    // results, the origin panel's query and results, and the journey results.
    val destinationQuerySubject get() = viaSearchSubject
    val destinationOptionSubject get() = destinationSelectionSubject
    /**
     * The origin panel's query and results are held in destinationSearchSubject and
     * destinationClearSubject, so these aliases cross the subjects' own names. init wires them the
     * same way.
     */
    val originQuerySubject get() = destinationSearchSubject
    val originOptionSubject get() = destinationClearSubject
    val journeyResultsLiveData get() = searchResultsLiveData
    /**
     * Holds every subscription made in init and each history save from saveRecentItem. onCleared
     * clears it, which disposes them while leaving the container usable.
     */
    val compositeDisposable = CompositeDisposable()
    /**
     * Starts as an empty Optional so the panel combines, which need a value from each source, can
     * emit before any fix arrives. The location subscription in init fills it with a
     * CurrentLocation node.
     */
    val locationSubject =
        BehaviorSubject.createDefault(Optional.empty<SelectNodeContract.NodeModel.CurrentLocation>())
    val originSearchSubject = BehaviorSubject.create<String>()

    /**
     * The origin panel's search results. The empty default makes that panel start as IdleState,
     * and selectDestination resets it to empty.
     */
    val destinationClearSubject =
        BehaviorSubject.createDefault(Optional.empty<ValueHolder<List<SearchItemModel>>>())
    /**
     * The origin panel's query text. init switch-maps each query through searchNodes into
     * destinationClearSubject.
     */
    val destinationSearchSubject = BehaviorSubject.create<String>()

    /**
     * Written with postValue from the io scheduler, so observers get it on the main thread, and a
     * quick run of states may collapse into the last one.
     */
    val originLiveData = MutableLiveData<SelectNodeModel>()

    /**
     * The destination panel's search results, filled from viaSearchSubject. selectOrigin resets it
     * to empty.
     */
    val destinationSelectionSubject =
        BehaviorSubject.createDefault(Optional.empty<ValueHolder<List<SearchItemModel>>>())

    /**
     * Emitting RefreshTrigger again re-fires the journey search trigger with unchanged inputs,
     * since combineLatest emits whenever any source does. The result still passes through the
     * debounce.
     */
    val filtersSubject = BehaviorSubject.createDefault(RefreshTrigger)


    /** The journey results state, which the results panel shows (the base class holds it as nodeLiveData). */
    val searchResultsLiveData get() = nodeLiveData
    val navigationLiveData = MutableLiveData<Any>()
    val loadingLiveData = MutableLiveData<Any?>()
    val disruptionsLiveData = MutableLiveData<Any>()
    /**
     * Filled from the stored dismissed_disruption_ids list, or an empty list when the setting is
     * absent.
     */
    val dismissedLiveData = MutableLiveData<Any>()
    /**
     * Gets the raw Optional of the stored active-filters setting on each change.
     */
    val filterLiveData = MutableLiveData<Any>()
    val showTrafficLiveData = MutableLiveData<Boolean>()

    /** A stop picked on a journey's details: its name and location. */
    val stopSelected = MutableLiveData<Pair<String?, Any?>>()

    /** The destination panel's state, which the base class holds as viaLiveData. */
    val destinationLiveData: MutableLiveData<SelectNodeModel>
        get() = viaLiveData

    /** The search config, as the planner's mappers read it. */
    val menuSettingsProvider: SearchUIConfig
        get() = searchSettings

    /** The favourites the journey nodes are named from. */
    val transitStopProvider: FavouritesProvider
        get() = favouritesProvider

    /** Holds the panel in place while it is active (the search-results cache Koin serves). */
    val panelLock: SearchResultsCache by lazy { KoinGlobals.getKoin().get() }

    /**
     * Read from searchConfigProvider on each access, so callers get the current config. The
     * debounce in init reads it only once, at construction.
     */
    private val searchSettings: SearchUIConfig
        get() = searchConfigProvider.config

    /** The journey planning providers' registry (Koin's), from which a plan request picks its planner. */
    val settingsProvider: app.readonly.ReadOnlyHolder
        get() = readonly.ReadOnlyListWrapper(KoinGlobals.getKoin().get<app.readonly.ReadOnlyList>())

    /** The global store the planner's settings are kept in. */
    fun preferences(): PreferencesStore = globalStore

    /**
     * Asks storeManagerProvider for the GLOBAL store on each access rather than caching it.
     */
    private val globalStore: PreferencesStore
        get() {
            val type = StoreManager.StoreType.GLOBAL
            return storeManagerProvider.getStore(type)
        }

    /**
     * A query shorter than requiredQueryLength gives an empty Optional, which createNodeState
     * shows as IdleState. If the length were 3, "ab" would not search and "abc" would. Otherwise
     * LoadingState comes first and the result follows. Only the first value of locationSubject and
     * of originSearchSubject is read, so both must have a value before the search starts, and a
     * later location change does not re-run it.
     */
    fun searchNodes(query: String): Observable<Optional<ValueHolder<List<SearchItemModel>>>> {
        val shouldQuery =
            query.length >= searchSettings.placesRequiredQueryLength
        return when (shouldQuery) {
            // Each source is cut to one value, so one call runs at most one repository.search.
            // When the query stream's switchMap moves to a newer query it drops this observable,
            // so an older search's result is never emitted after a newer query.
            true -> Observable.combineLatest(
                locationSubject.take(1),
                originSearchSubject.take(1)
            ) { originLocation, _ ->
                originLocation
            }.switchMapSingle { originLocation ->
                repository.search(query, originLocation.orNull()?.location)
            }.startWithItem(Optional.of<ValueHolder<List<SearchItemModel>>>(LoadingState(null)))
            // An empty Optional rather than an empty stream, so the results subject is reset and
            // the panel drops back to IdleState when a query is shortened below the limit.
            false -> Observable.just(Optional.empty())
        }
    }

    /**
     * What the node panels are redrawn on: the search config, whose settings (query length, result
     * grouping) shape the panels' states; it gives the config as it is when subscribed to.
     */
    val nodeSource: Observable<SearchUIConfig>
        get() = Observable.fromCallable { searchSettings }

    /** A node panel's state from its inputs (the origin panel's when [canUpdate]). */
    fun nodeState(nodes: NodeListData, canUpdate: Boolean): SelectNodeModel = createNodeState(nodes, canUpdate)

    /**
     * Chooses the panel state from the kind of search result held: none, LoadingState, Success or
     * Failure. In every state the current location is offered only when the selected node is not
     * already the current location. canUpdate is handed on to buildGroupedResults.
     */
    private fun createNodeState(
        nodes: NodeListData,
        canUpdate: Boolean
    ): SelectNodeModel {
        val searchResultHolder = nodes.searchResults.orNull()
        val originNode = nodes.selectedNode
        val location = nodes.userLocation
        return when (searchResultHolder) {
            // Example: with a location fix and a selected TransitStop, the idle panel offers the
            // location. Once CurrentLocation is selected, it offers null.
            null -> IdleState(
                location.orNull()?.let { location ->
                    if (originNode.orNull() is SelectNodeContract.NodeModel.CurrentLocation) {
                        null
                    } else {
                        location
                    }
                }
            )
            is LoadingState<*> -> LoadingNodeState(
                location.orNull()?.let { location ->
                    if (originNode.orNull() is SelectNodeContract.NodeModel.CurrentLocation) {
                        null
                    } else {
                        location
                    }
                }
            )
            is Success<*> -> {
                val origin = originNode.orNull()
                val originLocation = location.orNull()
                // Example: if the selected node is a Place with placeId P1 and the results have
                // ids P1 and S2, only S2 is grouped. With no selection, each id is compared with
                // null.
                SearchState2(
                    items = (searchResultHolder.data as List<SearchItemModel>)
                        .filterNot { searchItemModel ->
                            // Leave out the item that is already selected.
                            searchItemModel.id == when (origin) {
                                is SelectNodeContract.NodeModel.SearchResult -> origin.result.id
                                is SelectNodeContract.NodeModel.Place -> origin.place.placeId
                                is SelectNodeContract.NodeModel.TransitStop -> origin.transitStop.id
                                else -> null
                            }
                        }.buildGroupedResults(
                            getApplication(),
                            searchSettings,
                            originLocation?.location,
                            true,
                            canUpdate,
                            nodes.favourites,
                            alvaRioProvider
                        ),
                    currentLocation = originLocation?.takeUnless {
                        originNode.orElse(null) is SelectNodeContract.NodeModel.CurrentLocation
                    }
                )
            }
            is Failure<*> -> ErrorState(
                throwable = searchResultHolder.error,
                currentLocation = location.orNull()?.let { location ->
                    if (originNode.orNull() is SelectNodeContract.NodeModel.CurrentLocation) {
                        null
                    } else {
                        location
                    }
                }
            )
            else -> throw IllegalStateException("Unknown search state $searchResultHolder")
        }
    }

    fun toAlvaRioRequestNode(
        model: SelectNodeContract.NodeModel,
        isDeparting: Boolean
    ): AlvaRioRequestNode {
        // The when has no else, so it must cover every NodeModel subtype to compile.
        // CurrentLocation has no journey id and is labelled with the current-location or
        // current-destination string, depending on isDeparting. A SearchResult without a location
        // makes checkNotNull throw IllegalStateException.
        return when (model) {
            is SelectNodeContract.NodeModel.CurrentLocation -> AlvaRioRequestNode(
                null,
                getApplication<Application>().getString(
                    if (isDeparting) {
                        R.string.journey_planner_current_location
                    } else {
                        R.string.journey_planner_current_destination
                    }
                ),
                model.location
            )
            is SelectNodeContract.NodeModel.SearchResult -> AlvaRioRequestNode(
                model.result.journeyNodeId,
                model.result.name,
                checkNotNull(model.result.location)
            )
            is SelectNodeContract.NodeModel.Place -> AlvaRioRequestNode(
                model.place.journeyNodeId,
                model.place.name,
                model.place.location
            )
            is SelectNodeContract.NodeModel.TransitStop -> AlvaRioRequestNode(
                model.transitStop.journeyNodeId,
                model.transitStop.name,
                model.transitStop.location
            )
            is SelectNodeContract.NodeModel.CustomLocation -> AlvaRioRequestNode(
                model.customLocation.journeyNodeId,
                model.customLocation.name,
                model.customLocation.location
            )
        }
    }

    /**
     * Emits the node on originSelectionSubject, which feeds both the origin panel and the journey
     * search trigger. It then empties destinationSelectionSubject, so the panel built from it goes
     * back to IdleState, and saves the node to history.
     */
    override fun selectOrigin(node: SelectNodeContract.NodeModel) {
        originSelectionSubject.onNext(Optional.of(node))
        destinationSelectionSubject.onNext(Optional.empty())
        saveRecentItem(node)
    }

    /**
     * Mirrors selectOrigin: the node goes to destinationSubject, which also drives the journey
     * search, and destinationClearSubject, the origin panel's results, is emptied.
     */
    fun selectDestination(node: SelectNodeContract.NodeModel) {
        destinationSubject.onNext(Optional.of(node))
        destinationClearSubject.onNext(Optional.empty())
        saveRecentItem(node)
    }

    /**
     * Same as selectOrigin, including the history save.
     */
    fun setOrigin(node: SelectNodeContract.NodeModel) = selectOrigin(node)

    fun setDestination(node: SelectNodeContract.NodeModel) = selectDestination(node)

    /**
     * False both before originSelectionSubject has a value and while it holds an empty Optional.
     */
    fun hasOriginSelected(): Boolean {
        return originSelectionSubject.value?.isPresent ?: false
    }


    /**
     * Only SearchResult, Place and TransitStop nodes go to history. CurrentLocation and
     * CustomLocation give null, so nothing is subscribed.
     */
    private fun saveRecentItem(node: SelectNodeContract.NodeModel) {
        (when (node) {
            is SelectNodeContract.NodeModel.SearchResult -> historyRepository.addToHistory(node.result)
            is SelectNodeContract.NodeModel.Place -> historyRepository.addToHistory(SearchItemModel.Place(node.place))
            is SelectNodeContract.NodeModel.TransitStop -> historyRepository.addToHistory(
                SearchItemModel.TransitStop(
                    node.transitStop
                )
            )
            else -> null
        })?.subscribe()?.run {
            // Kept so that the clear() in onCleared disposes a save still in progress.
            compositeDisposable.add(this)
        }
    }

    /**
     * Renames a journey node after the first favourite of the matching kind. With no match, or for
     * any other node kind, the node comes back unchanged.
     */
    private fun applyFavouriteName(
        nodeModel: JourneyNodeModel,
        favourites: List<FavouriteItemModel>
    ): JourneyNodeModel {
        return when (nodeModel) {
            is JourneyNodeModel.TransitStop -> {
                // Matched on stop id; both the node's name and its stop's name take the
                // favourite's name.
                favourites.filterIsInstance<FavouriteItemModel.TransitStop>()
                    .firstOrNull { it.transitStop.id == nodeModel.transitStop.id }
                    ?.let { favourite ->
                        JourneyNodeModel.TransitStop(
                            nodeModel.journeyNodeId,
                            favourite.item.name,
                            nodeModel.transitStop.copy(
                                name = favourite.item.name
                            )
                        )
                    } ?: nodeModel
            }
            is JourneyNodeModel.SimpleTransitStop -> {
                // A SimpleTransitStop carries no stop object, so it is matched on primary code
                // against the favourites' stops.
                favourites.filterIsInstance<FavouriteItemModel.TransitStop>()
                    .firstOrNull { it.transitStop.primaryCode == nodeModel.primaryCode }
                    ?.let { favourite ->
                        nodeModel.copy(
                            name = favourite.item.name
                        )
                    } ?: nodeModel
            }
            is JourneyNodeModel.Place -> {
                // Matched on placeId; only the node's name changes, and the place itself is kept.
                favourites.filterIsInstance<FavouriteItemModel.Place>()
                    .firstOrNull { it.place.placeId == nodeModel.place.placeId }
                    ?.let { favourite ->
                        JourneyNodeModel.Place(
                            nodeModel.journeyNodeId,
                            favourite.item.name,
                            nodeModel.place
                        )
                    } ?: nodeModel
            }
            else -> nodeModel
        }
    }

    /**
     * A transit-stop node of a journey result gets the stop of [stops] with the same primary code;
     * any other node, or a stop that [stops] lacks, stays as it is.
     */
    fun resolveNode(node: JourneyNodeModel, stops: List<*>): JourneyNodeModel {
        if (node !is JourneyNodeModel.TransitStop) return node
        // If two stops share the primary code, the first in list order wins. Entries that are not
        // TransitStopModel are ignored.
        val stop = stops.filterIsInstance<TransitStopModel>()
            .firstOrNull { it.primaryCode == node.transitStop.primaryCode }
        return if (stop == null) node else node.copy(transitStop = stop)
    }

    /**
     * The search disposable is disposed before the composite is cleared, and super.onCleared runs
     * last.
     */
    override fun onCleared() {
        searchDisposable?.dispose()
        searchDisposable = null
        compositeDisposable.clear()
        super.onCleared()
    }

    /**
     * Sets up every pipeline as the view model is built. Each combineLatest below waits until all
     * of its sources have emitted at least once.
     */
    init {

        // Build the origin panel state whenever location, selection, history, results or favourites change.
        compositeDisposable.add(
            Observable.combineLatest(
                locationSubject.distinctUntilChanged(),
                originSelectionSubject.distinctUntilChanged(),
                historyRepository.observeHistory().distinctUntilChanged(),
                destinationClearSubject.distinctUntilChanged(),
                favouritesProvider.asObservable()
            ) { location, selection, history, results, favourites ->
                NodeListData(location, selection, history, results, favourites)
            }.switchMap { nodes ->
                Observable.just(createNodeState(nodes, true))
            }.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(onNext = { originLiveData.postValue(it) })
        )

        // Search results for the origin panel.
        val originSearches = destinationSearchSubject
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .switchMap { query -> searchNodes(query) }
        // The searches are pushed into destinationClearSubject, which the origin panel pipeline
        // above reads. The observer is kept in compositeDisposable, so clearing that ends the
        // subscription.
        val originSearchObserver = destinationClearSubject.toThreadSafe()
        originSearches.subscribe(originSearchObserver)
        compositeDisposable.add(originSearchObserver)

        // Build the destination panel state.
        compositeDisposable.add(
            Observable.combineLatest(
                locationSubject.distinctUntilChanged(),
                destinationSubject.distinctUntilChanged(),
                historyRepository.observeHistory().distinctUntilChanged(),
                destinationSelectionSubject.distinctUntilChanged(),
                favouritesProvider.asObservable()
            ) { location, selection, history, results, favourites ->
                NodeListData(location, selection, history, results, favourites)
            }.switchMap { nodes ->
                Observable.just(createNodeState(nodes, false))
            }.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(onNext = { viaLiveData.postValue(it) })
        )

        // Search results for the destination panel.
        val destinationSearches = viaSearchSubject
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .switchMap { query -> searchNodes(query) }
        // Same wiring for the destination panel: queries from viaSearchSubject end in
        // destinationSelectionSubject.
        val destinationSearchObserver = destinationSelectionSubject.toThreadSafe()
        destinationSearches.subscribe(destinationSearchObserver)
        compositeDisposable.add(destinationSearchObserver)

        // Trigger a journey search when the selected nodes, filters or prioritisation change.
        val searchTrigger = Observable.combineLatest(
            destinationSubject.distinctUntilChanged(),
            originSelectionSubject.distinctUntilChanged(),
            prioritizationSubject,
            globalStore.observe(USER_SETTING_FILTERS_ACTIVE, TypedValueCodec.LIST)
                .map { activeFilters -> (activeFilters as Optional<List<Any>>).orElse(emptyList()) }
                .distinctUntilChanged(),
            globalStore.observe(USER_SETTING_PRIORITIZATION, TypedValueCodec.INT)
                .map { prioritization -> (prioritization as Optional<Int>).orElse(0) },
            filtersSubject
        ) { destination, origin, _, activeFilters, prioritization, _ ->
            origin.map { originNode ->
                SearchParams(originNode, destination.orNull(), activeFilters, prioritization)
            }
        }

        // Only emissions with an origin pass; the destination may be null, a missing filters
        // setting becomes an empty list and a missing prioritization becomes 0. Example: with
        // debounceDurationInMs of 500, three changes within 500 ms send only the last params, and
        // switchMapSingle drops a journey search still running when new params arrive. The time
        // given to searchJourneys is read from prioritizationSubject when the search starts; a
        // value that is not a JourneyTime becomes null.
        compositeDisposable.add(
            searchTrigger
                .filter { it.isPresent }
                .map { it.get() }
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .debounce(
                    searchSettings.debounceDurationInMs.toLong(),
                    TimeUnit.MILLISECONDS,
                    Schedulers.computation()
                )
                .switchMapSingle { params ->
                    journeyRepository.searchJourneys(
                        toAlvaRioRequestNode(params.origin, true),
                        params.destination?.let { toAlvaRioRequestNode(it, false) },
                        params.activeFilters,
                        // The time the rider picked (the time picker's Set, JourneyTimePickerAction kind 0), which the trigger above holds.
                        prioritizationSubject.value as? JourneyResultsContract.JourneyTime,
                        params.prioritization
                    )
                }
                .subscribeBy(onNext = { searchResultsLiveData.postValue(it) })
        )

        // An empty location also empties locationSubject, which removes the current-location option
        // from both panels.
        compositeDisposable.add(
            locationProvider.observeLocation().subscribeBy(onNext = { location ->
                locationSubject.onNext(location.map { SelectNodeContract.NodeModel.CurrentLocation(it) })
            })
        )

        // Posts each raw change of the active-filters setting to filterLiveData. The journey
        // trigger reads the same key separately.
        compositeDisposable.add(
            globalStore.observe(USER_SETTING_FILTERS_ACTIVE, TypedValueCodec.LIST)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(onNext = { filterLiveData.postValue(it) })
        )

        // A change of the stored prioritization re-emits the current value of
        // prioritizationSubject, or LeaveNow if it has none. The picked time is kept while the
        // emission also reaches the journey trigger.
        compositeDisposable.add(
            globalStore.observe(USER_SETTING_PRIORITIZATION, TypedValueCodec.INT)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribeBy(onNext = { prioritizationSubject.onNext(prioritizationSubject.value ?: JourneyResultsContract.JourneyTime.LeaveNow) })
        )

        // A missing setting is posted as an empty list.
        compositeDisposable.add(
            globalStore.observe("dismissed_disruption_ids", TypedValueCodec.LIST)
                .map { ids -> (ids as Optional<List<Any>>).orElse(emptyList()) }
                .subscribeBy(onNext = { dismissedLiveData.postValue(it) })
        )

        // Posts the map-font setting, as mapFontObservable derives it together with the search
        // config, to lifecycleLiveData.
        compositeDisposable.add(
            globalStore.mapFontObservable(USER_SETTING_SELECTED_MAP_FONT, searchSettings)
                .subscribeBy(onNext = { lifecycleLiveData.postValue(it) })
        )
    }

    /**
     * Store keys for the journey settings. By the codecs init reads them with, the filters key
     * holds a list and the prioritization key an int.
     */
    private companion object {
        const val USER_SETTING_FILTERS_ACTIVE = "JOURNEY_FILTERS_ACTIVE"
        const val USER_SETTING_PRIORITIZATION = "JOURNEY_PRIORITIZATION"
    }
}
