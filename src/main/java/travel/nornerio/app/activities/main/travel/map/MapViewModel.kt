package travel.nornerio.app.activities.main.travel.map

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteType
import co.zenbevo.android.lib.lifecycle_utx.livedata.LiveEvent
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import common.BaseViewModel
import app.favourites.TrafficLayer
import app.favourites.TransitLayer
import app.favourites.VehicleRoutesLayer
import app.favourites.VehiclesLayer
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import app.infopanel.StopListItem
import config.ComponentHolder
import dispatch.Dispatcher
import app.favourites.mapping.FavouritesRepository
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional
import layers.observeChanges
import location.LocationProvider
import network.NetworkRepository
import places.PlacesRepository
import preferences.MapFilterState
import preferences.MapPreferences
import app.store.PreferencesStore
import rxutil.getBoolean
import rxutil.observeBool
import rxutil.putBoolean
import rxutil.toLiveData
import savedtrip.SavedTrip
import savedtrip.SavedTripParser
import savedtrip.SavedTripStore
import stopselection.StopSelectionBus
import stopselection.StopSelectionEvent
import geo.TicketStore
import time.TimeProvider
import transit.TransitStopRepository
import travel.nornerio.app.ui.googleMap.model.MapQueryArea
import app.vehicle.VehicleSessionObserver

class MapViewModel(
    application: Application,
    private val sessionProvider: ComponentHolder,
    private val preferencesRepository: MapPreferences,
    private val favouritesRepository: FavouritesRepository,
    private val storeManagerProvider: StoreManager,
    private val locationProvider: LocationProvider,
    private val networkRepository: NetworkRepository,
    val transitApi: TransitStopRepository,
    private val placesRepository: PlacesRepository,
    val stopSelectionBus: StopSelectionBus,
    private val dispatcher: Dispatcher,
    private val savedTripStore: SavedTripStore,
    private val timeProvider: TimeProvider,
    ticketStore: TicketStore
) : BaseViewModel(application) {
    val viewDisposables = CompositeDisposable()

    /**
     * Created with null, and the comma- and space-separated bodsOperators list is pushed to
     * displayList. Splitting on both characters keeps empty entries, so "a, b" gives ["a", "",
     * "b"].
     */
    val tripSearchSession: VehicleSessionObserver = ticketStore.createSession(null).also {
        val tfl = session.bodsOperators.split(*charArrayOf(',', ' '))
        it.displayList.onNext(tfl)
    }

    /**
     * This has no initial value, so every chain built on stopsSubject stays silent until the first
     * map area arrives.
     */
    val stopsSubject = BehaviorSubject.create<MapQueryArea>()

    val trafficEnabledSubject = BehaviorSubject.createDefault<Boolean>(false)
    /**
     * Starts false so the loading combination can emit at once. The switchMaps below still wait
     * for a true.
     */
    val mapReadySubject = BehaviorSubject.createDefault<Boolean>(false)

    val subscriptions = CompositeDisposable()

    val stopsLiveData = MutableLiveData<Boolean>()

    val placeLiveData = MutableLiveData<Boolean>()

    val queryAreaLiveData = MutableLiveData<MapQueryArea>()

    val searchResultsLiveData = MutableLiveData<MapQueryArea>()

    val selectedStopLiveData = MutableLiveData<TransitStopModel?>(null)

    val vehiclesLiveData = MutableLiveData<Boolean>()

    val placesResultLiveData = MutableLiveData<List<FavouriteItemModel.Place>>()

    val customLocationsLiveData = MutableLiveData<List<FavouriteItemModel.CustomLocation>>()

    val trafficLiveData = MutableLiveData<Boolean>()

    val loadingLiveData = LiveEvent<Boolean>()

    val transitStopsState: LiveData<StopSelectionEvent> = stopSelectionBus
        .stopSelectionUpdates
        .distinctUntilChanged()
        .toLiveData()

    val menuLabelsLiveData = MutableLiveData<Boolean>()

    val mapStateLiveData = MutableLiveData<Triple<Boolean, Boolean, Boolean>>()

    val tripLiveData = MutableLiveData<SavedTrip>()

    val errorLiveData = MutableLiveData<Throwable?>()

    var mapFilterState: MapFilterState? = null
    var visibleArea: MapQueryArea? = null
    var lastQueryArea: MapQueryArea? = null

    init {
        // Loading is shown only while the vehicles layer is on and the map is ready. Repeated
        // map-ready values are dropped by distinctUntilChanged.
        subscriptions += Observable
            .combineLatest(
                globalStore.observeChanges(VehiclesLayer, session),
                mapReadySubject.distinctUntilChanged()
            ) { vehiclesEnabled, mapReady -> vehiclesEnabled && mapReady }
            .subscribeBy(
                onNext = loadingLiveData::postValue
            )

        // Each new vehicle state waits until the map is ready, then is repeated on every map area.
        // switchMap drops the older state's wait when a newer state arrives.
        val vehicleStates = tripSearchSession
            .state
            .distinctUntilChanged()
            .switchMap { state -> mapReadySubject.filter { it }.map { state } }
            .switchMap { state -> stopsSubject.map { state } }
        // Only the stop is posted. Vehicle states, area changes and route-layer toggles just
        // re-post the current selection.
        subscriptions += Observable
            .combineLatest(
                vehicleStates,
                globalStore.observeChanges(VehicleRoutesLayer, session),
                stopSelectionBus.stopSelectionUpdates
                    .map { Optional.ofNullable((it as? StopListItem)?.stop) }
                    .distinctUntilChanged()
            ) { _, _, stop -> stop }
            .subscribeBy(
                onNext = { selectedStopLiveData.postValue(it.orElse(null)) }
            )

        // placeClass is always Place, so placeType is always FavouriteType.PLACE.
        val placeClass = FavouriteItemModel.Place::class
        val placeType = when (placeClass) {
            FavouriteItemModel.TransitStop::class -> FavouriteType.TRANSIT_STOP
            FavouriteItemModel.Place::class -> FavouriteType.PLACE
            else -> null
        }
        // The places list is posted again whenever the selected stop changes.
        subscriptions += Observable
            .combineLatest(
                favouritesRepository
                    .favouritesOfType(placeType)
                    .map { (it as List<*>).filterIsInstance<FavouriteItemModel.Place>() },
                stopSelectionBus.stopSelectionUpdates
                    .map { Optional.ofNullable((it as? StopListItem)?.stop) }
                    .distinctUntilChanged()
            ) { places, _ -> places }
            .subscribeBy(
                onNext = placesResultLiveData::postValue
            )

        // With custom locations off, an empty list is posted once so observers still receive a
        // value.
        if (session.customLocationsEnabled) {
            // Distinct areas are reduced to their zoom, held until the map is ready, and repeated
            // on each traffic toggle. Equal zooms from different areas still pass.
            val zoomUpdates = stopsSubject
                .distinctUntilChanged()
                .map { area -> area.zoomLevel }
                .switchMap { zoom -> mapReadySubject.filter { it }.map { zoom } }
                .switchMap { zoom -> trafficEnabledSubject.map { zoom } }
            val customLocationClass = FavouriteItemModel.CustomLocation::class
            // CustomLocation matches neither branch, so customLocationType is null here. The
            // filterIsInstance below does the narrowing.
            val customLocationType = when (customLocationClass) {
                FavouriteItemModel.TransitStop::class -> FavouriteType.TRANSIT_STOP
                FavouriteItemModel.Place::class -> FavouriteType.PLACE
                else -> null
            }
            subscriptions += Observable
                .combineLatest(
                    zoomUpdates,
                    favouritesRepository
                        .favouritesOfType(customLocationType)
                        .map { (it as List<*>).filterIsInstance<FavouriteItemModel.CustomLocation>() },
                    stopSelectionBus.stopSelectionUpdates
                        .map { Optional.ofNullable((it as? StopListItem)?.stop) }
                        .distinctUntilChanged(),
                    trafficEnabledSubject
                        .distinctUntilChanged()
                ) { _, customLocations, _, _ -> customLocations }
                .subscribeBy(
                    onNext = customLocationsLiveData::postValue
                )
        } else {
            customLocationsLiveData.postValue(emptyList())
        }

        // Visibility of each map layer
        subscriptions += globalStore
            .observeChanges(TrafficLayer, session)
            .subscribeBy(
                onNext = trafficLiveData::postValue
            )

        subscriptions += globalStore
            .observeChanges(VehiclesLayer, session)
            .subscribeBy(
                onNext = vehiclesLiveData::postValue
            )

        // Turning the routes layer off clears the selected stop. Turning it on posts nothing from
        // this subscription.
        subscriptions += globalStore
            .observeChanges(VehicleRoutesLayer, session)
            .subscribeBy(
                onNext = { enabled -> if (!enabled) selectedStopLiveData.postValue(null) }
            )

        subscriptions += globalStore
            .observeChanges(TransitLayer, session)
            .subscribeBy(
                onNext = stopsLiveData::postValue
            )

        // The Triple order is vehicles, traffic, stops.
        subscriptions += Observable
            .combineLatest(
                globalStore.observeBool("show_vehicle_positions"),
                globalStore.observeBool("show_traffic"),
                globalStore.observeBool("show_transit_stops")
            ) { vehicles, traffic, stops -> Triple(vehicles, traffic, stops) }
            .subscribeBy(
                onNext = mapStateLiveData::postValue
            )

        // Route filters need the stops layer visible. Only a stored false is overwritten.
        if (session.vehicleRouteFiltersEnabled && globalStore.getBoolean("show_transit_stops") == false) {
            globalStore.putBoolean("show_transit_stops", true)
        }

        // An area is posted only when it differs from the last one posted. Optional carries the
        // skip because map in RxJava 3 cannot return null.
        subscriptions += stopsSubject
            .map { area -> Optional.ofNullable(area.takeUnless { it == visibleArea }) }
            .filter { it.isPresent }
            .map { it.get() }
            .doOnNext { visibleArea = it }
            .subscribeBy(
                onNext = queryAreaLiveData::postValue
            )

        // Areas inside the last queried area are skipped, so moving within loaded bounds does not
        // search again. lastQueryArea is updated before the filter check, so an area dropped for a
        // null mapFilterState still counts as queried.
        subscriptions += stopsSubject
            .map { area ->
                Optional.ofNullable(area.takeUnless { lastQueryArea?.let { last -> containsArea(area, last) } == true })
            }
            .filter { it.isPresent }
            .map { it.get() }
            .doOnNext { lastQueryArea = it }
            .map { area -> area to mapFilterState }
            .filter { (_, filterState) -> filterState != null }
            .subscribeBy(
                onNext = { (area, _) -> searchResultsLiveData.postValue(area) }
            )

        // Any new map area clears the previous error.
        subscriptions += stopsSubject
            .subscribeBy(
                onNext = { errorLiveData.postValue(null) }
            )

        // The it == true check turns a missing value into false.
        subscriptions += globalStore
            .observeBool("show_map_menu_labels")
            .map { it == true }
            .subscribeBy(
                onNext = menuLabelsLiveData::postValue
            )
        // Each saved trip parsed from the global store key "saved_trip" is posted.
        subscriptions += savedTripStore
            .storeProvider
            .getStore(StoreManager.StoreType.GLOBAL)
            .observeLatestValue(
                "saved_trip",
                SavedTripParser
            )
            .subscribeBy(
                onNext = tripLiveData::postValue
            )
    }

    // True when searchArea lies entirely within screenArea.
    private fun containsArea(searchArea: MapQueryArea, screenArea: MapQueryArea): Boolean {
        // Bounds are inclusive, so an identical area counts as contained.
        return searchArea.minLatitude >= screenArea.minLatitude &&
                searchArea.maxLatitude <= screenArea.maxLatitude &&
                searchArea.minLongitude >= screenArea.minLongitude &&
                searchArea.maxLongitude <= screenArea.maxLongitude
    }

    /** The vehicle session, which the map screen binds to its view's lifecycle. */
    val lifecycleObserver: VehicleSessionObserver get() = tripSearchSession

    /** The map screen's loading indicator: on while the vehicles layer is on and the map is ready. */
    val isLoading: LiveData<Boolean> get() = loadingLiveData

    /** The map is ready: the chains that wait for it (vehicles, custom locations, loading) start. */
    fun onMapReady() {
        mapReadySubject.onNext(true)
    }

    /** Each visible area the map settles on (throttled by the map): stops, searches and errors follow it. */
    fun onQueryAreaChanged(area: MapQueryArea) {
        stopsSubject.onNext(area)
    }

    fun selectStop(stop: TransitStopModel) {
        stopSelectionBus.stopSelections.onNext(StopListItem(stop, false, null))
    }

    /**
     * clear() leaves both composites reusable. The session's disposables are disposed outright, so
     * anything added to them later is disposed at once.
     */
    override fun onCleared() {
        subscriptions.clear()
        viewDisposables.clear()
        tripSearchSession.disposables.dispose()
        super.onCleared()
    }

    /**
     * This is computed on every read and not cached, which is why the initializers above can use
     * it before its declaration.
     */
    private val session: RemoteConfigSettings
        get() = sessionProvider.config

    /**
     * The store is looked up from storeManagerProvider on every read.
     */
    private val globalStore: PreferencesStore
        get() = storeManagerProvider.getStore(StoreManager.StoreType.GLOBAL)

    companion object {
        // Resizes the area around its centre by scaleFactor.
        fun scaleArea(bounds: MapQueryArea, scaleFactor: Double): MapQueryArea {
            val heightDelta = bounds.maxLatitude - bounds.minLatitude
            val lonDelta = bounds.maxLongitude - bounds.minLongitude
            val minLat = bounds.minLatitude - (heightDelta * scaleFactor - heightDelta) / 2
            val minLon = bounds.minLongitude - (lonDelta * scaleFactor - lonDelta) / 2
            return MapQueryArea(
                minLatitude = minLat,
                maxLatitude = minLat + heightDelta * scaleFactor,
                minLongitude = minLon,
                maxLongitude = minLon + lonDelta * scaleFactor,
                zoomLevel = bounds.zoomLevel
            )
        }
    }
}
