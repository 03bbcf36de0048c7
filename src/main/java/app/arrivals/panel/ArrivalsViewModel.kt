/*
 * Turns the main panel's selected stop into the arrivals panel's rows, messages and date lists.
 * The stop stream from observeArrivals feeds the Rx pipelines built in init, which join it with
 * subjects for disruptions, header, dates, routes and stops, the watched trip and the stored
 * dismissed disruption ids. The view reads results through the LiveData getters. Reload, filter
 * and disruption loads each take the current stop or header once on the io scheduler. Every
 * subscription goes into compositeDisposable, so dispose must be called when the panel is torn
 * down.
 */
package app.arrivals.panel

import analytics.AnalyticsTracker
import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalListModel
import co.zenbevo.android.lib.transit_api.model.TransitStopArrivalModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import co.zenbevo.android.lib.transit_api.model.TransitStopServiceStatusType
import co.zenbevo.android.lib.transit_api.model.TransitStopRouteModel
import app.infopanel.ListHeader
import common.toLiveData
import app.util2.toOptional
import app.resource.Resource
import app.config4.RemoteConfigSettings
import app.util3.scheduledTime
import co.zenbevo.android.lib.lifecycle_utx.appState.AppStateMonitor
import org.koin.core.context.GlobalContext
import app.error.UiEventHandler
import app.favourites.ErrorStateMapper
import rx.mapping.NetworkObserver
import config.AppConfig
import config.ConfigProvider
import configimpl.ConfigProviderImpl
import extensions.combineWith
import extensions.destinationLabel
import extensions.displayTime
import extensions.formatArrivalStatus
import extensions.formatDelayStatus
import extensions.lineColor
import extensions.lineTextColor
import extensions.minutesUntil
import extensions.occupancyLevel
import flags.FeatureFlags
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Clock
import java.time.LocalDate
import java.time.LocalDateTime
import java.util.Optional
import mainpanel.MainPanelState
import mainpanel.PanelRouter
import app.stop.monitor.NornerioView
import mainpanelimpl.NornerioViewImpl
import mapping.IndexedMapper
import merging.IndexedMerger
import pairing.IndexedCombiner
import prefs.Preferences
import repository.ArrivalsRepository
import routing.RouteNameMapper
import storage.StoreRegistry
import storageimpl.StoreRegistryImpl
import storevalues.StoreValueTypes
import support.IndexedSupplier
import watch.WatchedTrip
import watch.WatchedTripSource

class ArrivalsViewModel(
        val context: Context,
        val nornerioView: NornerioView,
        val repository: ArrivalsRepository,
        val storeRegistry: StoreRegistry,
        val tracker: AnalyticsTracker,
        val configProvider: ConfigProvider,
        val clock: Clock,
        val featureFlags: FeatureFlags,
        val preferences: Preferences,
        val panelRouter: PanelRouter,
        watchedTripSource: WatchedTripSource
) : ArrivalsMapPanel.Source {

    companion object {
        /** [ArrivalsViewModel.addDivider] as the row builders call it. */
        fun addDivider(presenter: ArrivalsViewModel, list: ArrayList<Any>, id: String, showEndSpace: Boolean) =
            presenter.addDivider(list, id, showEndSpace)
    }

    /**
     * Holds the init pipelines and every one-shot load; dispose releases them together.
     */
    val compositeDisposable: CompositeDisposable = CompositeDisposable()

    /**
     * Computed once on first access. buildArrivalItems reads its value as a Set and checks stop
     * types against it, and featuredStopTypes exposes this same Lazy under a cast.
     */
    val dismissedIds = lazy(IndexedSupplier(9, this))

    /**
     * Has no initial value, so reloadArrivals waits for the first header and the combineLatest in
     * init emits nothing until one is pushed.
     */
    val arrivalsSubject: BehaviorSubject<ListHeader>
        = BehaviorSubject.create()
    val stopSubject: BehaviorSubject<List<TransitStopRouteModel>>
            = BehaviorSubject.create()
    /**
     * Seeded with an empty Optional so it never holds back the combineLatest in init.
     */
    val dateSubject: BehaviorSubject<Optional<List<String>>>
            = BehaviorSubject.createDefault(Optional.empty())

    val routesSubject: BehaviorSubject<List<String?>> = BehaviorSubject.createDefault(emptyList())

    val selectedTimeSubject: BehaviorSubject<Optional<LocalDateTime>> = BehaviorSubject.createDefault(Optional.empty())

    /**
     * Seeded with an all-empty ArrivalsData so combinations over it can emit at once.
     */
    val arrivalsDataSubject: BehaviorSubject<ArrivalsData> = BehaviorSubject.createDefault(ArrivalsData())

    val disruptionsSubject: BehaviorSubject<ArrivalsData> = BehaviorSubject.createDefault(ArrivalsData())

    /**
     * Starts true, so the panel counts as loading until setLoading(false) is called.
     */
    val loadingSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(true)

    /** The stop types whose arrivals carry vehicle positions (the stop-call types). */
    @Suppress("UNCHECKED_CAST")
    val featuredStopTypes: Lazy<Set<*>> get() = dismissedIds as Lazy<Set<*>>

    /** The stop source the stop data loader fetches arrivals from. */
    val transitRepository get() = repository

    /** The key-value stores (the stored lists per stop). */
    val storeProvider get() = storeRegistry

    /** The app's foreground/background state. */
    val appStateMonitor: AppStateMonitor by lazy { GlobalContext.get().get<AppStateMonitor>() }

    /** Connectivity, for reloading once the network is back. */
    val networkMonitor: NetworkObserver by lazy { GlobalContext.get().get<NetworkObserver>() }

    /** The selected time (empty: now) as it changes. */
    @get:JvmName("selectedTimeChanges")
    val selectedTime: Observable<Optional<LocalDateTime>> get() = selectedTimeSubject

    /** Maps a failed fetch to the error row's icon and message. */
    val resourcesProvider: UiEventHandler by lazy { ErrorStateMapper() }

    /** The analytics the panel's filter changes are logged to. */
    val analytics: AnalyticsTracker get() = tracker

    /** The remote config the rows read. */
    val config: RemoteConfigSettings get() = currentConfig()

    /**
     * Typed Any, yet arrivalsState casts it to Resource of rows, so whatever is posted here must
     * be of that type or readers fail at runtime.
     */
    val itemsLiveData = MutableLiveData<Any>()

    val messagesLiveData = MutableLiveData<Any>()

    /**
     * Each pipeline calls observeArrivals anew, so each has its own mapped and de-duplicated view
     * of the panel state.
     */
    init {
        compositeDisposable.add(observeArrivals().subscribeBy(onNext = ViewModelAction(this, 3)))
        val changed = observeArrivals()
        @Suppress("UNCHECKED_CAST")
        val watchedTrips = watchedTripSource.stateObservable as Observable<Optional<WatchedTrip>>
        val type = StoreManager.StoreType.GLOBAL
        // combineLatest emits only once all six sources have emitted at least once, then again on
        // any change. disruptionsSubject and dateSubject have defaults, but arrivalsSubject does
        // not.
        val combined = Observable.combineLatest(
                changed,
                disruptionsSubject,
                arrivalsSubject,
                dateSubject,
                watchedTrips,
                (storeRegistry as StoreRegistryImpl).getStore(type)
                        .observe("dismissed_disruption_ids", StoreValueTypes.STRING_SET).map(ArrivalsFunctions.storedIds),
                ViewModelMapper(this, 1)
        )
        compositeDisposable.add(combined.subscribeBy(onNext = ViewModelAction(this, 4)))
        val arrivals = observeArrivals()
        val io = Schedulers.io()
        // switchMap drops the previous stop's inner stream when a new stop arrives, so results for
        // an old stop are never paired with the new one.
        val arrivalsWithStops = arrivals.observeOn(io).subscribeOn(io).switchMap(ViewModelSwitch(this, 1))
        compositeDisposable.add(
                combineWith(arrivalsWithStops, stopSubject, IndexedCombiner(14, this))
                        .subscribeBy(onNext = ViewModelAction(this, 5))
        )
        compositeDisposable.add(
                combineWith(arrivalsDataSubject, routesSubject.map(ArrivalsFunctions.routeMapper), IndexedMerger(13))
                        .subscribeBy(onNext = ViewModelAction(this, 6))
        )
        // For each new stop, the side effect runs before switchMap starts the inner load.
        // distinctUntilChanged then stops equal results from reaching the action twice in a row.
        compositeDisposable.add(
                observeArrivals()
                        .subscribeOn(io)
                        .observeOn(io)
                        .doOnNext(ViewModelSideEffect(0, this))
                        .switchMap(ViewModelSwitch(this, 0))
                        .distinctUntilChanged()
                        .subscribeBy(onNext = ViewModelAction(this, 7))
        )
    }

    override fun getArrivalsLiveData(): LiveData<*> = arrivalsSubject.toLiveData()

    override fun getItemsLiveData(): LiveData<*> {
        return itemsLiveData
    }

    override fun getMessages(): LiveData<*> = messagesLiveData

    /**
     * The panel's rows with their loading state, for the arrivals list: the rows' result as the
     * row builder (PanelEventHandler kind 4) posts it (LoadingState while a reload runs).
     */
    @Suppress("UNCHECKED_CAST")
    fun arrivalsState(): LiveData<Resource<List<Any>>> = itemsLiveData as LiveData<Resource<List<Any>>>

    /**
     * Unwraps the Optional to null when no time has been set.
     */
    override fun getSelectedTime(): LocalDateTime? = selectedTimeSubject.value?.orElse(null)

    /**
     * Null until the view's state subject holds a value; throws ClassCastException if the view is
     * not NornerioViewImpl.
     */
    override fun getState(): MainPanelState? = (nornerioView as NornerioViewImpl).stateSubject.value

    override fun setSelectedTime(time: LocalDateTime) {
        val optional = time.toOptional()
        selectedTimeSubject.onNext(optional)
    }

    override fun setLoading(loading: Boolean) {
        loadingSubject.onNext(loading)
    }

    override fun getSelectedDateLiveData(): LiveData<*> {
        return dateSubject.toLiveData().map(IndexedMapper<List<String>?>(7))
    }

    override fun dispose() {
        compositeDisposable.dispose()
    }

    /**
     * Takes only the header current at call time. If none has been emitted yet, it waits for the
     * first one.
     */
    override fun reloadArrivals() {
        val io = Schedulers.io()
        arrivalsSubject.firstOrError()
                .observeOn(io)
                .subscribeOn(io)
                .subscribeBy(onSuccess = ViewModelAction(this, 2))
                .addTo(compositeDisposable)
    }

    /**
     * filter turns the Single into a Maybe, so when the predicate rejects the current value the
     * chain completes and the onSuccess action never runs. routeName is applied only to this
     * single snapshot.
     */
    override fun filterByRoute(routeName: String) {
        val io = Schedulers.io()
        observeArrivals()
                .observeOn(io)
                .subscribeOn(io)
                .firstOrError()
                .filter(ArrivalsFunctions.presentFilter)
                .map(ArrivalsFunctions.valueMapper)
                .map(ViewModelMapper(this, 2))
                .map(RouteNameMapper(routeName, 7))
                .map(ArrivalsFunctions.resultMapper)
                .subscribeBy(onSuccess = ViewModelAction(this, 0))
                .addTo(compositeDisposable)
    }

    /**
     * Reads the client config on every call, so rows built later see updated remote values.
     */
    fun currentConfig(): RemoteConfigSettings = (configProvider as ConfigProviderImpl).clientConfig.config

    /**
     * distinctUntilChanged keeps each pipeline from restarting when the panel state changes but
     * the mapped stop Optional stays equal.
     */
    fun observeArrivals(): Observable<Optional<TransitStopModel>> {
        return (nornerioView as NornerioViewImpl).stateSubject
                .map(ArrivalsFunctions.stateMapper)
                .distinctUntilChanged()
    }

    /**
     * Loads disruptions for the stop current at call time; later stop changes do not repeat this
     * load.
     */
    override fun loadDisruptions() {
        val io = Schedulers.io()
        observeArrivals()
                .observeOn(io)
                .subscribeOn(io)
                .firstOrError()
                .flatMap(ArrivalsFunctions.disruptionLoader)
                .subscribeBy(onSuccess = ViewModelAction(this, 1))
                .addTo(compositeDisposable)
    }

    /**
     * Picks one of two icon and message pairs depending on whether the stop allows future
     * schedules, then closes the list with a divider that has end space.
     */
    fun addErrorItem(list: ArrayList<Any>, stop: TransitStopModel) {
        val errorItem = when (!stop.allowFutureSchedules) {
            true -> ErrorItem(2131231177, context.getString(2132018548))
            false -> ErrorItem(2131231210, context.getString(2132018429))
        }
        list.add(errorItem)
        addDivider(list, "divider_error", true)
    }

    fun buildArrivalItems(
            arrivalItems: ArrayList<Any>,
            arrivals: List<TransitStopArrivalModel>,
            stop: TransitStopModel,
            watchedTrip: WatchedTrip?,
            isDeparture: Boolean
    ) {
        // Each arrival appends a stop-call row followed by a divider without end space.
        for (arrival in arrivals) {
            val tripId = arrival.id
            val color = lineColor(arrival, context)
            val textColor = lineTextColor(arrival, context)
            val status = statusText(arrival, true)
            val destination = destinationLabel(arrival)
            val occupancy = occupancyLevel(arrival, currentConfig())
            val callingPoints = arrival.amenities?.joinToString(transform = IndexedMapper(15))
            // The same for every row of one stop, since it tests stop.type and not the arrival.
            val dismissed = (dismissedIds.value as Set<*>).contains(stop.type)
            // A row counts as watched only when arrival id, stop id and the departure flag all
            // match. With no watched trip, null is compared with the arrival id, which gives
            // false.
            val watched = watchedTrip?.arrivalId == arrival.id
                    && watchedTrip.stopId == stop.id
                    && watchedTrip.isDeparture == isDeparture
            arrivalItems.add(
                    ScheduledStopCall(
                            color,
                            textColor,
                            arrival.direction,
                            stop,
                            arrival.serviceStatus,
                            tripId,
                            arrival.routeName,
                            arrival.destination,
                            destination,
                            status,
                            callingPoints,
                            arrival.groupingDescription,
                            arrival.token,
                            arrival.vehicleId,
                            occupancy,
                            dismissed,
                            arrival.liveMonitoringAllowed,
                            watched,
                            isDeparture
                    )
            )
            addDivider(arrivalItems, arrival.id, false)
        }

        // Swaps the trailing divider for one with end space: three arrivals give three rows and
        // three dividers, and only the third divider has end space. The check is needed because
        // removeLast throws on an empty list.
        if (arrivals.isNotEmpty()) {
            arrivalItems.removeLast()
            addDivider(arrivalItems, arrivals.last().id, true)
        }
    }

    /**
     * Returns null for a cancelled arrival and for any arrival without an expected time. A delayed
     * arrival gets delay text. Others get either a relative string or a formatted absolute status.
     */
    fun statusText(arrival: TransitStopArrivalModel, relative: Boolean): String? {
        val status = arrival.serviceStatus
        var text: String? = null
        val statusType = status?.type
        val expected = arrival.expected
        if (statusType == TransitStopServiceStatusType.Delayed && expected != null) {
            // A delay message is only shown when realtime info exists.
            text = formatDelayStatus(displayTime(arrival), context)
        } else if (status?.type != TransitStopServiceStatusType.Cancelled && expected != null) {
            val scheduled = arrival.scheduledTime
            text = when (relative) {
                // Relative mode shows one string when minutesUntil between the displayed and
                // scheduled times is zero, and the other string for any other count.
                true -> if (minutesUntil(displayTime(arrival), scheduled, currentConfig(), false) == 0) {
                    context.getString(2132017550)
                } else {
                    context.getString(2132018549)
                }
                false -> formatArrivalStatus(displayTime(arrival), context, currentConfig(), arrival.responseTime)
            }
        }
        return text
    }

    fun addDivider(list: ArrayList<Any>, id: String, showEndSpace: Boolean) {
        // The given id is prefixed, so the arrival id abc gives divider_abc, and the error row's
        // divider_error gives divider_divider_error.
        list.add(DividerItem("divider_$id", showEndSpace, 0))
    }
}
