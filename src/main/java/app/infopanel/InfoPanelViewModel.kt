package app.infopanel

import android.app.Application
import androidx.lifecycle.LifecycleOwner
import analytics.events.EventTag
import analytics.events.EventTracker
import analytics.events.FavouriteStopEvent
import app.account.model.AccountSource2
import favourites.ArrivalsController
import app.arrivals.panel.ArrivalsSource
import app.arrivals.panel.ArrivalsSourceImpl
import app.clock.ClockService
import app.components.ComponentHolder
import viewstate.CustomLocationViewModel
import app.favourites.AnalyticsTracker
import app.favourites.db.DeleteFavouritesCallable
import app.favourites.db.FavouritesQueryCallable
import app.favourites.mapping.FavouriteContentStores
import app.favourites.mapping.FavouritesRepository
import app.favourites.mapping.FavouritesRepositoryAction
import app.format.DistanceFormatBase
import app.functions.FavouriteMapper
import app.headers.HeaderMapper
import app.icons.IconProvider
import app.links.CustomLinksMapper
import app.location.ConnectivityMonitor
import app.mappers.ArrivalsMapper
import app.rx.CallableSingleOnSubscribe
import app.stop.monitor.NornerioView
import app.store.StoreCompletableFunction
import app.util2.DateTimeUtils
import app.collections.readonly.ListFactory
import app.util2.OptionalUtil
import app.util2.PreferenceObservables
import android.preference.PreferenceManager
import app.util3.RoomQueryFactory
import app.vehicle2.PanelStateListener
import app.widget.size.IconFactory
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import co.zenbevo.android.lib.favourites_api.impl.room.ZenbeVoFavouritesRoomStore
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteType
import co.zenbevo.android.lib.location.manager.LocationManagerAccuracy
import co.zenbevo.android.lib.location.manager.impl.ZenbeVoLocationManager
import co.zenbevo.android.lib.search_api.place.impl.room.ZenbeVoPlacesRoomStore
import co.zenbevo.android.lib.transit_api.impl.room.ZenbeVoTransitStopRoomStore
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Clock
import java.time.LocalDateTime
import java.util.Optional
import java.util.concurrent.TimeUnit

class InfoPanelViewModel(
    application: Application,
    private val analytics: AnalyticsTracker,
    private val accountManager: AccountSource2,
    private val locationManager: ConnectivityMonitor,
    private val locationSource: ComponentHolder,
    private val clock: Clock,
    private val iconFactory: IconFactory,
    private val iconProvider: IconProvider,
    private val nornerioView: NornerioView,
    private val distanceFormatter: DistanceFormatBase,
    val arrivalsSource: ArrivalsSourceImpl,
    private val customLocations: CustomLocationViewModel,
    private val panelStateListener: PanelStateListener,
    private val eventTag: EventTag,
    dependencies: InfoPanelDependencies,
    clockService: ClockService
) : PlacesViewModel(application) {

    private val stopSubject: BehaviorSubject<Optional<TransitStopModel>> =
        BehaviorSubject.createDefault(Optional.empty())
    private val expandedSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)
    val timeSubject: BehaviorSubject<Optional<LocalDateTime>> =
        BehaviorSubject.createDefault(Optional.empty())
    val eventLiveData: androidx.lifecycle.MutableLiveData<Any?> = androidx.lifecycle.MutableLiveData()

    /** The names MultiTypeCallback kind 3 (the place row mapper) reads: icons, distance units, config. */
    val iconLoader: IconFactory get() = iconFactory
    val unitsProvider: DistanceFormatBase get() = distanceFormatter
    val configProvider: ComponentHolder get() = locationSource

    private val disposables: CompositeDisposable = CompositeDisposable()
    private var locationDisposable: Disposable? = null

    companion object {}

    init {
        val selection = (dependencies as ArrivalsController).selection

        val stopStream =
            Observable.combineLatest(
                selection.map(InfoPanelFunctions.ARRIVALS_SELECTION_MAPPER),
                stopSubject,
                nornerioView.currentTime(),
                expandedSubject.distinctUntilChanged(),
                timeSubject.distinctUntilChanged(),
                PreferenceObservables.observeHybridDistanceUnits(clockService),
                InfoPanelFunctions.ARRIVALS_COMBINER)

        disposables.add(
            stopStream
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .filter(InfoPanelFunctions.ARRIVALS_FILTER)
                .map(ArrivalsMapper(8, this))
                .subscribeBy(onNext = InfoPanelConsumer(this, 0))
        )

        disposables.add(Observable.combineLatest(
            selection.map(InfoPanelFunctions.HEADER_SELECTION_MAPPER),
            stopSubject,
            PreferenceObservables.observeHybridDistanceUnits(clockService),
            InfoPanelFunctions.HEADER_COMBINER
        ).observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .filter(InfoPanelFunctions.HEADER_FILTER)
            .map(HeaderMapper(3, this))
            .subscribeBy(onNext = InfoPanelConsumer(this, 1)))

        disposables.add(
            Observable.combineLatest(
                selection.map(InfoPanelFunctions.CUSTOM_LINKS_SELECTION_MAPPER),
                stopSubject,
                expandedSubject.distinctUntilChanged(),
                PreferenceObservables.observeHybridDistanceUnits(clockService),
                InfoPanelFunctions.CUSTOM_LINKS_COMBINER
            ).observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .filter(InfoPanelFunctions.CUSTOM_LINKS_FILTER)
                .map(CustomLinksMapper(2, this))
                .subscribeBy(onNext = InfoPanelConsumer(this, 2))
        )

        disposables.add(
            selection.distinctUntilChanged()
                .filter(InfoPanelFunctions.SELECTION_FILTER)
                .subscribeBy(onNext = InfoPanelConsumer(this, 3)))

        disposables.add(selection.distinctUntilChanged()
            .subscribeBy(onNext = InfoPanelConsumer(this, 4)))
    }

    override fun observeState(lifecycleOwner: LifecycleOwner) {
        locationDisposable?.dispose()
        val accuracy = LocationManagerAccuracy.Medium
        val session = (locationManager as ZenbeVoLocationManager).getSession(lifecycleOwner, accuracy)
        locationDisposable = session.lastLocation
            .subscribeOn(Schedulers.io())
            .timeout(60L, TimeUnit.SECONDS)
            .subscribeBy(onError = { }, onNext = InfoPanelConsumer(this, 6))
    }

    override fun hasSelection(): Boolean {
        val item = arrivalsSource.getSelectedItem() ?: return true
        val favourite = item.favourite ?: return true

        if (!(accountManager as ZenbeVoUserManager).isUserVerified()) {
            return false
        }

        if (!favourite) {
            (eventTag as EventTracker).addPoints(FavouriteStopEvent.INSTANCE)
        }

        val favouriteItemModel = when (item) {
            is WatchItem -> {
                val stop = item.stop
                FavouriteItemModel.TransitStop(
                    FavouriteModel(
                    favouriteItemId = stop.id,
                    favouriteType = FavouriteType.TRANSIT_STOP,
                    createdDate = DateTimeUtils.now(clock),
                    displayName = stop.name
                ), stop)
            }

            is PlaceListItem -> {
                val place = item.place
                FavouriteItemModel.Place(
                    FavouriteModel(
                favouriteItemId = place.id,
                favouriteType = FavouriteType.PLACE,
                createdDate = DateTimeUtils.now(clock),
                displayName = place.name
                    ), place
                )
            }

            is CustomLocation -> {
                val customLocation = item.customLocation
                FavouriteItemModel.CustomLocation(
                    FavouriteModel(
                    favouriteItemId = customLocation.id,
                    favouriteType = FavouriteType.CUSTOM_LOCATION,
                    createdDate = DateTimeUtils.now(clock),
                    displayName = customLocation.name
                    ), customLocation
                )
            }
            else -> {
                return true
            }
        }

        val repository = analytics as FavouritesRepository
        val favouritesStore = repository.favouritesStore
        val completable = if (!favourite) {
            val favouriteModel = favouriteItemModel.favourite
            val store = favouritesStore as ZenbeVoFavouritesRoomStore
            val position = favouriteModel.position
            // Without a stored position the favourite is appended after the existing ones
            val single = if (position == null) {
                val dao = store.dao()
                val query = RoomQueryFactory.acquire(0, "SELECT COUNT(favouriteId) + 1 FROM Favourite")
                Single.create(CallableSingleOnSubscribe(9, FavouritesQueryCallable(dao, query, 3)))
                    .map(FavouriteMapper(store, 12, favouriteModel))
            } else {
                Single.just(ZenbeVoFavouritesRoomStore.withPosition(favouriteModel, position))
            }
            val saveFavourite = single.flatMapCompletable(StoreCompletableFunction(3, store))
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
            val items = ListFactory.of(favouriteItemModel)
            val contentStores = repository.contentStores as FavouriteContentStores
            val stops = items.filterIsInstance<FavouriteItemModel.TransitStop>().map { it.stop }
            val saveStops = (contentStores.transitStopStore as ZenbeVoTransitStopRoomStore)
                .save(TransitStopListModel(stops), null)
            val places = items.filterIsInstance<FavouriteItemModel.Place>().map { it.place }
            saveFavourite.andThen(
                Completable.merge(
                    listOf(saveStops, (contentStores.placesStore as ZenbeVoPlacesRoomStore).save(places))
                )
            )
        } else {
            val favouriteModel = favouriteItemModel.favourite
            val store = favouritesStore as ZenbeVoFavouritesRoomStore
            val dao = store.dao()
            val itemIds = ListFactory.of(favouriteModel.favouriteItemId)
            val deletedAt = DateTimeUtils.now(store.clockProvider.value).toInstant().toEpochMilli()
            Completable.fromCallable(
                DeleteFavouritesCallable(itemIds, dao, deletedAt, favouriteModel.favouriteType)
            )
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
        }

        val disposable = completable
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doOnComplete(FavouritesRepositoryAction(repository, 1))
            .subscribeBy(onError = InfoPanelConsumer(this, 5))

        disposables.add(disposable)

        return true
    }

    override fun observeSelection(): androidx.lifecycle.LiveData<Any?> {
        return arrivalsSource.observeSelection()
    }

    override fun getResults(): androidx.lifecycle.MutableLiveData<Any?> {
        return eventLiveData
    }

    override fun setPanelOpen(open: Boolean) {
        expandedSubject.onNext(open)
    }

    /** Whether the panel is open, as last set (open until told otherwise). */
    fun panelOpen(): Boolean = expandedSubject.value ?: true

    /** Ties the panel's location updates to [owner]'s lifecycle (the content view's). */
    fun bindLifecycle(owner: LifecycleOwner) = observeState(owner)

    override fun setSelectedTime(time: LocalDateTime) {
        timeSubject.onNext(OptionalUtil.toOptional(time) as Optional<LocalDateTime>)
        arrivalsSource.setSelectedTime(time)
    }

    override fun observeStops(): androidx.lifecycle.LiveData<out Any?> {
        return arrivalsSource.observeStops()
    }

    override fun observeRoutes(): androidx.lifecycle.LiveData<Any?> {
        return customLocations.observeRoutes()
    }

    /** The panel header (the arrivals source's own [ArrivalsSource.observeTitle] is its live arrivals state). */
    override fun observeTitle(): androidx.lifecycle.LiveData<travel.ticketless.app.activities.main.travel.map.infoPanel.InfoPanelContract.PanelHeaderData?> {
        return arrivalsSource.header
    }

    override fun observeNearby(): androidx.lifecycle.LiveData<Any?> {
        return panelStateListener.observeNearby()
    }

    override fun observeLoading(): androidx.lifecycle.LiveData<out Any?> {
        return arrivalsSource.observeLoading()
    }

    override fun getSelectedItem(): ArrivalsPanelItem? {
        return arrivalsSource.getSelectedItem()
    }

    override fun clearSelection() {
        arrivalsSource.clearSelection()
    }

    override fun refresh() {
        panelStateListener.refresh()
    }

    override fun stopRefresh() {
        panelStateListener.stopRefresh()
    }

    // The rest of the panel's state, its deselection and the custom location's content come from
    // the same sources, as the members above do.
    override val state get() = panelStateListener.state

    override fun deselect() {
        panelStateListener.deselect()
    }

    override val selectedEntity get() = customLocations.selectedEntity

    override fun dispose() {
        arrivalsSource.dispose()
    }

    override fun reset() {
        arrivalsSource.reset()
    }

    override fun selectRoute(routeName: String) {
        arrivalsSource.selectRoute(routeName)
    }

    override fun getSelectedTime(): LocalDateTime {
        return arrivalsSource.getSelectedTime()
    }

    override fun saveItem(stopPrimaryCode: String, expanded: Boolean) {
        val editor = PreferenceManager.getDefaultSharedPreferences(getApplication<Application>()).edit()
        editor.putBoolean("panel_custom_links_expanded_fallback", expanded)
        editor.putBoolean("panel_custom_links_expanded_" + stopPrimaryCode, expanded)
        editor.apply()
    }

    override fun setShowingPanel(showingPanel: Boolean) {
        arrivalsSource.setShowingPanel(showingPanel)
    }

    /** The device's last position (InfoPanelConsumer kind 6), for the header's distance. */
    @Volatile
    internal var lastLocation: co.zenbevo.android.lib.location.GPSLocationModel? = null

    /** The stop the pipelines follow; null for none. */
    internal fun showStop(stop: TransitStopModel?) = stopSubject.onNext(Optional.ofNullable(stop))

    /** The chosen departure time, or null for now. */
    internal fun chosenTime(): LocalDateTime? = timeSubject.value?.orElse(null)

    /** Whether the stop's custom links were left expanded ([saveItem]), else as last left for any stop. */
    internal fun customLinksExpanded(stopPrimaryCode: String): Boolean {
        val preferences = PreferenceManager.getDefaultSharedPreferences(getApplication<Application>())
        return preferences.getBoolean("panel_custom_links_expanded_" + stopPrimaryCode,
            preferences.getBoolean("panel_custom_links_expanded_fallback", false))
    }

    /** The distance from the device's last position to [location] (none before a position is known): metres, then kilometres, or miles with hybrid units. */
    internal fun distanceTo(location: co.zenbevo.android.lib.location.LocationModel, hybridUnits: Boolean): String? {
        val from = lastLocation ?: return null
        val result = FloatArray(1)
        android.location.Location.distanceBetween(from.latitude, from.longitude, location.latitude, location.longitude, result)
        val metres = result[0]
        return when {
            hybridUnits && metres >= 1609.344f -> String.format(java.util.Locale.getDefault(), "%.1f mi", metres / 1609.344f)
            !hybridUnits && metres >= 1000f -> String.format(java.util.Locale.getDefault(), "%.1f km", metres / 1000f)
            else -> "${metres.toInt()} m"
        }
    }

    override fun onCleared() {
        disposables.clear()
        locationDisposable?.dispose()
        locationDisposable = null
        arrivalsSource.dispose()
        super.onCleared()
    }
}
