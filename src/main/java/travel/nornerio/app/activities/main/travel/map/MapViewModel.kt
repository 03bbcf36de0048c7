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
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import mapmenu.MenuState
import app.favourites.CustomLocationMerger
import app.favourites.FavouritePlaceMerger
import app.favourites.FavouriteStopMerger
import app.infopanel.ClearEvent
import app.infopanel.CustomLocation
import app.infopanel.InfoPanelSelection
import app.infopanel.PlaceListItem
import app.infopanel.VehicleListItem
import app.markers.MapMarker
import app.markers.TransitStopMarker
import app.resource.Success
import app.util3.RecipientPredicates
import app.util3.SettingsUtils
import co.zenbevo.android.lib.dvd.model.VehicleDisplayListModel
import co.zenbevo.android.lib.dvd.model.VehicleDisplayModel
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.location.LocationModel
import markers.CustomLocationMarkerItem
import transit.TransitStopSession
import travel.ticketless.app.R
import vehicles.Vehicle
import store.StoreProvider

class MapViewModel(
    application: Application,
    private val sessionProvider: ComponentHolder,
    val preferencesRepository: MapPreferences,
    val favouritesRepository: FavouritesRepository,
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

        // A missing value reads as true (labels on), as the map settings sheet shows it.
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
        // The area's vehicles are asked of the vehicle session while the vehicles layer is on and
        // the map is zoomed in to the vehicle markers' zoom (dvd_vehicle_visible_zoom).
        if (vehiclesLiveData.value == true && area.zoomLevel >= session.vehicleMarkersMinZoomLevel) {
            tripSearchSession.submitQuery(
                co.zenbevo.android.lib.dvd.model.VehicleDisplayQuery.BoundingBox(area.minLatitude, area.maxLatitude, area.minLongitude, area.maxLongitude, null)
            )
        }
    }

    // The transit map screen's streams (MapFragment observes them): views of the streams above.

    /** The stops of the visible area that the map's stop session found ([setTransitStopSession]). */
    val areaStopsLiveData = MutableLiveData<List<TransitStopModel>>(emptyList())

    /** The favourite stops, as the stops layer keeps them apart from the area's. */
    val favouriteStopsLiveData: LiveData<List<FavouriteItemModel.TransitStop>> = favouritesRepository
        .favouritesOfType(FavouriteType.TRANSIT_STOP)
        .map { (it as List<*>).filterIsInstance<FavouriteItemModel.TransitStop>() }
        .toLiveData()

    /** The vehicle session's states (a Success carries the vehicles of the queried area). */
    val vehicleStateLiveData: LiveData<Any> = tripSearchSession.state.toLiveData()

    /** The last location the user's device reported on the map. */
    var userLocation: GPSLocationModel? = null

    private val selection: InfoPanelSelection? get() = transitStopsState.value

    /**
     * The map's stop filters ([mapFilterState]): the kinds of stop Map settings offers, each off while
     * hidden there, as the root store sends them (the sheet's rows read the same).
     */
    private val mapFilterLiveData = MutableLiveData<MapFilterState>().also { filters ->
        val store = org.koin.core.context.GlobalContext.get().get<app.map.AccountRepository>() as app.map.DefaultAccountRepository
        subscriptions += store.transitStopsObservable.map(app.transforms.AccountStreamMapper(3, store)).subscribeBy(
            onNext = { @Suppress("UNCHECKED_CAST") (it as MapFilterState).let { state -> mapFilterState = state; filters.postValue(state) } }
        )
    }

    /**
     * The area's stops and the selected stop as markers; the area's stops are left out while the stops layer is off, and
     * those of a kind hidden in Map settings (a stop's type is named as its filter) always.
     */
    val mapStops: LiveData<List<TransitStopMarker>> = MediatorLiveData<List<TransitStopMarker>>().apply {
        val update = { _: Any? ->
            val hidden = mapFilterState.orEmpty().filterNot { it.enabled }.map { it.type.name }
            value = FavouriteStopMerger.apply(
                (areaStopsLiveData.value ?: emptyList()).filter { it.type.name !in hidden },
                emptyList(),
                Optional.ofNullable(selection as? StopListItem),
                stopsLiveData.value == false,
            )
        }
        addSource(areaStopsLiveData) { update(it) }
        addSource(stopsLiveData) { update(it) }
        addSource(mapFilterLiveData) { update(it) }
        addSource(transitStopsState) { update(it) }
    }

    /** The favourite stops as markers (the selected one flagged so). */
    val favouriteStops: LiveData<List<TransitStopMarker>> = MediatorLiveData<List<TransitStopMarker>>().apply {
        val update = { _: Any? ->
            value = FavouriteStopMerger.apply(
                emptyList(),
                favouriteStopsLiveData.value ?: emptyList(),
                Optional.ofNullable(selection as? StopListItem),
                true,
            ).filter { it.favourite }
        }
        addSource(favouriteStopsLiveData) { update(it) }
        addSource(transitStopsState) { update(it) }
    }

    /** The saved places and the selected place as markers. */
    val places: LiveData<List<MapMarker>> = MediatorLiveData<List<MapMarker>>().apply {
        val update = { _: Any? ->
            value = FavouritePlaceMerger.apply(
                placesResultLiveData.value ?: emptyList(),
                Optional.ofNullable(selection as? PlaceListItem),
            )
        }
        addSource(placesResultLiveData) { update(it) }
        addSource(transitStopsState) { update(it) }
    }

    /**
     * The saved custom locations and the selected one as markers. Guess: no agency custom locations
     * of the area are loaded here yet, so only saved and selected ones show.
     */
    val customLocation: LiveData<List<CustomLocationMarkerItem>> = MediatorLiveData<List<CustomLocationMarkerItem>>().apply {
        val update = { _: Any? ->
            @Suppress("UNCHECKED_CAST")
            value = CustomLocationMerger.apply(
                emptyList<Any>(),
                customLocationsLiveData.value ?: emptyList<Any>(),
                Optional.ofNullable(selection as? CustomLocation),
                false,
            ) as List<CustomLocationMarkerItem>
        }
        addSource(customLocationsLiveData) { update(it) }
        addSource(transitStopsState) { update(it) }
    }

    /** The map settings' vehicle labels switch (its layer, VehicleRoutesLayer, as the settings show it). */
    val vehicleLabelsLiveData: LiveData<Boolean> = globalStore.observeChanges(VehicleRoutesLayer, session).toLiveData()

    /** The vehicles of the last loaded area while the vehicles layer is on (none while it is off), labelled while their labels are on. */
    val vehicles: LiveData<List<Vehicle>> = MediatorLiveData<List<Vehicle>>().apply {
        val update = { _: Any? ->
            val loaded = (vehicleStateLiveData.value as? Success<*>)?.get() as? VehicleDisplayListModel
            value = if (vehiclesLiveData.value == true && loaded != null) loaded.vehicles.map { it.toVehicle() } else emptyList()
        }
        addSource(vehicleStateLiveData) { update(it) }
        addSource(vehiclesLiveData) { update(it) }
        addSource(vehicleLabelsLiveData) { update(it) }
    }

    private fun VehicleDisplayModel.toVehicle(): Vehicle = Vehicle(
        id = vehicleId,
        // The tag its details are asked by (the vehicle details backend's /vehicles/{tag}, ItemMapper: name, else id): its reference.
        name = vehicleRef ?: vehicleDescription,
        location = LocationModel(position.latitude, position.longitude),
        bearing = position.bearing,
        displayType = vehicleType,
        routeName = routeName,
        primaryColorHex = routeColor,
        secondaryColorHex = routeTextColor,
        destination = destination,
        occupancy = occupancy?.occupancy?.takeIf { session.occupancyDvdEnabled }
            ?.let { RecipientPredicates.levelFor(session.occupancyDvdThresholds, it) },
        label = vehicleRef,
        showLabel = vehicleRef != null && vehicleLabelsLiveData.value != false,
        isRealTime = true,
        timestamp = position.timestamp ?: reported,
    )

    /**
     * What the bottom panel shows: the selection, except vehicles while vehicle details are off
     * (left as they are) and places while place panels are off (the panel hides).
     */
    val selectedItem: LiveData<InfoPanelSelection> = MediatorLiveData<InfoPanelSelection>().apply {
        addSource(transitStopsState) { item ->
            if (item is PlaceListItem && !session.placePanelEnabled) {
                value = ClearEvent
            } else if (item !is VehicleListItem || session.vehicleDetailsEnabled) {
                value = item
            }
        }
    }

    /**
     * The map warning as a text and an icon resource, null when none shows: the stops' load error,
     * else a zoom too far out for stops while the stops layer is on.
     */
    val mapWarning: LiveData<Pair<Int, Int>?> = MediatorLiveData<Pair<Int, Int>?>().apply {
        val update = { _: Any? ->
            val zoom = queryAreaLiveData.value?.zoomLevel
            value = when {
                errorLiveData.value != null -> R.string.map_warning_error to R.drawable.ic_map_warning_filtered
                stopsLiveData.value == true && zoom != null && zoom < SettingsUtils.lowerZoomLevel(session) ->
                    R.string.map_warning_zoom_in to R.drawable.ic_map_warning_zoom
                else -> null
            }
        }
        addSource(errorLiveData) { update(it) }
        addSource(queryAreaLiveData) { update(it) }
        addSource(stopsLiveData) { update(it) }
    }

    /** Asks the map screen to offer the location settings (the screen shows the dialog). */
    val showLocationSettings = LiveEvent<Unit>()

    /**
     * The map's location permission request came back denied (as PermissionLambda's map branch
     * names it): the screen offers the app's settings, where the permission can still be given.
     */
    fun onLocationPermissionDenied() {
        showLocationSettings.setValue(Unit)
    }

    /** Whether the search bar shows a picked search result (the navigator posts it paired with its time; a clear posts null). */
    val isSearchBarVisible: LiveData<Boolean> = MediatorLiveData<Boolean>().apply {
        @Suppress("UNCHECKED_CAST")
        addSource(selectedStopLiveData as LiveData<Any?>) { value = it is Pair<*, *> }
    }

    /** Binds the stops the map's [session] finds for each new area to [areaStopsLiveData]; a failed load posts the error. */
    fun setTransitStopSession(session: TransitStopSession) {
        subscriptions += stopsSubject
            .distinctUntilChanged()
            .switchMapSingle { area ->
                session.stopsWithin(area).doOnError { errorLiveData.postValue(it) }.onErrorReturnItem(emptyList())
            }
            .subscribeBy(
                onNext = MapViewModelSetTransitStopSession3(1, areaStopsLiveData, MutableLiveData::class.java, "postValue", "postValue(Ljava/lang/Object;)V", 0)
            )
    }

    /** Loads the stops of the current area again through [session] (the map screen's reload); a failed load posts the error. */
    fun reloadStops(session: TransitStopSession) {
        val area = stopsSubject.value ?: return
        subscriptions += session.stopsWithin(area)
            .doOnError { errorLiveData.postValue(it) }
            .onErrorReturnItem(emptyList())
            .subscribeBy(onSuccess = { areaStopsLiveData.postValue(it) })
    }

    /** The saved-trip service, whose pending trip the map screen reopens. */
    val ticketingService: SavedTripStore get() = savedTripStore

    /** The app's settings store (the map's zoom bands and vehicle switches), as the area loaders read it. */
    val settingsStore: settings.SettingsStore get() = sessionProvider as settings.SettingsStore

    /** The transit stop source, under the name the area loaders use. */
    val transitStopRepository: TransitStopRepository get() = transitApi

    /** The agencies' custom locations (the agency store), which the area loader queries for the visible area. */
    val customLocationRepository: app.location.AgencyContract by lazy { org.koin.core.context.GlobalContext.get().get<app.location.AgencyContract>() }

    /** The app's foreground/background state, which the vehicle loader joins the loaded vehicles with. */
    val uxApp: appstate.RemoteConfig by lazy { org.koin.core.context.GlobalContext.get().get<appstate.RemoteConfig>() }

    /** Whether the map is zoomed out past the vehicles' zoom (dvd_vehicle_visible_zoom), so no vehicles load. */
    val vehiclesZoomedOutSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    /** The map areas to query: each one pushed here is queried as the map's visible area is. */
    val queryAreas: BehaviorSubject<MapQueryArea> get() = stopsSubject

    fun onUserLocationChanged(location: GPSLocationModel) {
        userLocation = location
    }

    /**
     * A tap on the map's layers: a stop, place, custom location or vehicle marker selects it (a
     * marker whose item is no longer loaded is ignored); a tap on the map elsewhere clears the selection.
     */
    fun onMapItemSelected(event: Any) {
        val bus = stopSelectionBus.stopSelections
        when (event) {
            is stops.MarkerTapped -> {
                val stop = (areaStopsLiveData.value.orEmpty() + favouriteStopsLiveData.value.orEmpty().map { it.transitStop })
                    .firstOrNull { it.id == event.stop.id }
                if (stop != null) bus.onNext(StopListItem(stop, event.stop.favourite, null))
            }
            is places.PlaceSelected -> {
                val favourite = placesResultLiveData.value.orEmpty().firstOrNull { it.place.id == event.place.id }
                val place = favourite?.place ?: (selection as? PlaceListItem)?.place?.takeIf { it.id == event.place.id }
                if (place != null) bus.onNext(PlaceListItem(place, favourite != null, favourite?.favourite?.name))
            }
            is customlocation.LocationClicked -> {
                val favourite = customLocationsLiveData.value.orEmpty()
                    .firstOrNull { it.favourite.name == event.location.name || it.customLocation.id == event.location.name }
                val location = favourite?.customLocation
                    ?: (selection as? CustomLocation)?.customLocation?.takeIf { it.id == event.location.name }
                if (location != null) bus.onNext(CustomLocation(location, favourite?.favourite?.name, favourite != null))
            }
            is vehicles.VehicleMarkerEvent -> bus.onNext(VehicleListItem(event.vehicle))
            is stops.MapClicked, is customlocation.MapClicked, is places.SelectionCleared, is vehicles.MapClickEvent -> bus.onNext(ClearEvent)
        }
    }

    /** A failed map lookup: the map shows its error warning until the next map area clears it. */
    fun showError(error: Throwable) {
        errorLiveData.postValue(error)
    }

    /** The saved places store (the places Room database), which the map's event handler reads a tapped place from. */
    val placesStore: PlacesRepository get() = placesRepository

    /** The agency cache's custom locations, which the map's event handler reads a tapped custom location from. */
    val customLocationCache: agency.cache.CustomLocationRepository
        get() = org.koin.core.context.GlobalContext.get().get()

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

    /**
     * What the map's menu bar shows: its labels follow the "show_map_menu_labels" setting, its
     * journey planner button the remote config's journey planning switch.
     */
    @JvmField
    val menuState: LiveData<MenuState> = menuLabelsLiveData.map { showLabels ->
        MenuState(showLabels == true, session.journeyPlanningEnabled)
    }

    companion object {
        /** Whether [searchArea] lies entirely within [screenArea] (bounds inclusive), as [viewModel] judges it. */
        @JvmStatic
        fun containsArea(viewModel: MapViewModel, searchArea: MapQueryArea, screenArea: MapQueryArea): Boolean =
            viewModel.containsArea(searchArea, screenArea)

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
