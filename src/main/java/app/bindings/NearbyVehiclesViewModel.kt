/*
 * Keeps the nearby-vehicles screen's state. It merges the vehicle session's results with the
 * accessibility mode, the distance units and the location permission into one LiveData, and it
 * turns location fixes into throttled radius queries. The constructor builds every stream and adds
 * each subscription to disposables, and onCleared ends them. Fixes come in through onLocation into
 * locationSubject, results go out through vehiclesLiveData, and each step runs in a
 * ViewModelCallback chosen by type. The remote refresh interval sets both the session's polling
 * and how often a new query may be made.
 */
package app.bindings

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.clock.ClockService
import app.components.ComponentHolder
import app.components.ConfigScope
import app.config2.AppConfig
import app.config4.AppClientConfig
import app.config4.RemoteConfigSettings
import app.dispatch6.TaggedDispatcher
import app.format.DistanceFormatBase
import app.location.ConnectivityMonitor
import app.resource.ValueHolder
import app.search.state.CallbackHandler
import app.tickets.SearchResultsCache
import app.tickets.TicketValidator
import app.util2.PreferenceObservables
import app.vehicle.DvdApi
import app.vehicle.VehicleSessionObserver
import co.zenbevo.android.lib.dvd.model.VehicleDisplayQuery
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.location.manager.impl.ZenbeVoLocationManager
import geo.TicketStore
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.util.Optional
import java.util.concurrent.TimeUnit

class NearbyVehiclesViewModel : ApplicationViewModel {

    val analytics: DistanceFormatBase
    val disposables = CompositeDisposable()
    val locationSource: ConnectivityMonitor
    val locationSubject: BehaviorSubject<GPSLocationModel>
    val permissionSubject: BehaviorSubject<Boolean>
    val repository: AppConfig
    val vehicleQuery: VehicleSessionObserver

    var disposable: Disposable? = null
    val settingsProvider: ComponentHolder
    val vehiclesLiveData = MutableLiveData<ValueHolder<VehiclesPayload>>()

    /** The nearby-vehicles screen's location updates ([disposable]): kept here, so the next view disposes the last one first. */
    var locationDisposable: Disposable?
        get() = disposable
        set(value) {
            disposable = value
        }

    /** The units the vehicle distances are written in ([analytics], the distance format). */
    val distanceUnits: DistanceFormatBase
        get() = analytics

    /** The location manager the screen asks for updates ([locationSource]). */
    val locationManager: ConnectivityMonitor
        get() = locationSource

    /** The vehicle session, bound to the screen's view lifecycle so it polls only while shown. */
    val lifecycleBinder: VehicleSessionObserver
        get() = vehicleQuery

    /** A location fix of the screen: the next radius query is made around it (callback type 3). */
    fun onLocation(location: GPSLocationModel) {
        ViewModelCallback(this, 3).invoke(location)
    }

    constructor(
        application: Application,
        locationSource: ConnectivityMonitor,
        settingsProvider: ComponentHolder,
        analytics: DistanceFormatBase,
        repository: AppConfig,
        searchResultsCache: SearchResultsCache,
        clockService: ClockService,
        ticketStore: TicketStore
    ) : super(application) {
        this.locationSource = locationSource
        this.settingsProvider = settingsProvider
        this.analytics = analytics
        this.repository = repository
        // The interval setting is in seconds but the session takes milliseconds, so 30 becomes 30
        // * 1000 = 30000.
        vehicleQuery = (ticketStore as DvdApi).createSession(
            (getSettings() as RemoteConfigSettings).nearbyVehiclesRefreshIntervalSecs.toLong() * 1000
        )
        locationSubject = BehaviorSubject.create()
        // It starts as false so the combined stream can emit before the first app-state event
        // arrives. Callback 0 later pushes true only for a LocationAvailableEvent.
        permissionSubject = BehaviorSubject.createDefault(false)
        val locationManager = locationSource as ZenbeVoLocationManager
        disposables.add(locationManager.appState.subscribeBy(onNext = ViewModelCallback(this, 0)::invoke))
        val vehiclesObservable = vehicleQuery.state.distinctUntilChanged()
        val accessibilityMode =
            PreferenceObservables.observeAccessibilityMode((searchResultsCache as TicketValidator).validator)
                .switchMap(TaggedDispatcher(27, this) as Function<Boolean, Observable<Any>>)
                .map { Optional.of(it) }
        // combineLatest emits only after each of its four sources has emitted once. The concat
        // puts an empty Optional first, so the accessibility source never holds the combination
        // back, and its real values replace the empty one later.
        val vehicles = Observable.combineLatest(
            vehiclesObservable,
            Observable.concat(
                Observable.just(Optional.empty<Any>()),
                accessibilityMode
            ),
            PreferenceObservables.observeHybridDistanceUnits(clockService),
            permissionSubject.distinctUntilChanged(),
            CallbackHandler(5, this)
        )
        // Callback 1 posts each combined value with postValue, so the value can come from any
        // thread.
        disposables.add(vehicles.subscribeBy(onNext = ViewModelCallback(this, 1)::invoke))
        // throttleFirst lets one fix through and drops the rest until the interval has passed.
        // With 30 s, fixes at 0 s, 10 s and 35 s give queries only for 0 s and 35 s.
        disposables.add(
            locationSubject
                .throttleFirst(
                    (getSettings() as RemoteConfigSettings).nearbyVehiclesRefreshIntervalSecs.toLong(),
                    TimeUnit.SECONDS,
                    Schedulers.computation()
                )
                .subscribeBy(onNext = ViewModelCallback(this, 2)::invoke)
        )
    }

    override fun onCleared() {
        super.onCleared()
        // The location-update subscription is kept outside disposables, so it has to be disposed
        // here on its own.
        disposable?.dispose()
        disposables.dispose()
    }

    fun getSettings(): ConfigScope = (settingsProvider as AppClientConfig).config


    companion object
}
