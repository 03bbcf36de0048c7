package app.maps.sorting

import analytics.AnalyticsTracker
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.clock.ClockService
import app.config4.RemoteConfigSettings
import app.dispatch3.DispatchAction
import app.dispatch6.TaggedDispatcher
import app.format.DistanceFormatBase
import app.location.LocationAvailableEvent
import app.resource.Failure
import app.resource.LoadingState
import app.resource.Success
import app.resource.ValueHolder
import app.util2.PreferenceObservables
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.location.manager.impl.ZenbeVoLocationManager
import co.zenbevo.android.lib.transit_api.impl.ZenbeVoTransitStopSource
import co.zenbevo.android.lib.transit_api.model.TransitStopListModel
import components.ComponentHolder
import connectivity.ConnectivityMonitor
import app.maps.MapPreferences
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.util.Optional
import java.util.concurrent.TimeUnit
import search.SearchResultsCache
import stops.RadiusSearch

/**
 * The nearby stops list of the search screen: the stops around the user with their distances,
 * formatted by [distanceFormatter] and limited by the remote-config settings.
 */
class NearbyStopsViewModel(
    application: Application,
    val connectivityMonitor: ConnectivityMonitor,
    private val componentHolder: ComponentHolder,
    val distanceFormatter: DistanceFormatBase,
    val searchResultsCache: SearchResultsCache,
    val clockService: ClockService,
    val analytics: AnalyticsTracker,
    val mapPreferences: MapPreferences,
) : AndroidViewModel(application) {

    /** The list as the screen shows it ([NearbyStopsState] in a loading, loaded or failed holder). */
    val nearbyStops = MutableLiveData<ValueHolder<NearbyStopsState>>()

    /** The screen's location updates: kept here, so the next view disposes the last one first. */
    var locationDisposable: Disposable? = null

    /** The location manager the screen asks for updates. */
    val locationManager: ConnectivityMonitor
        get() = connectivityMonitor

    private val disposables = CompositeDisposable()
    private val locationSubject: BehaviorSubject<Optional<GPSLocationModel>> = BehaviorSubject.createDefault(Optional.empty())
    // Whether a location can be had (permission granted and location on); false until told.
    private val retrySubject: PublishSubject<Unit> = PublishSubject.create()
    private val permissionSubject: BehaviorSubject<Boolean> = BehaviorSubject.createDefault(false)

    init {
        disposables.add((connectivityMonitor as ZenbeVoLocationManager).appState
            .subscribeBy(onNext = { permissionSubject.onNext(it is LocationAvailableEvent) }))
        // Each new fix asks the stop API for the stops within the configured radius around it.
        val stops: Observable<ValueHolder<TransitStopListModel>> = locationSubject
            .filter { it.isPresent }
            .map { it.get() }
            // A new fix asks again at most once a minute; a retry asks again at the last fix.
            .throttleFirst(60L, TimeUnit.SECONDS, Schedulers.computation())
            .mergeWith(retrySubject.flatMapMaybe { Maybe.fromOptional(locationSubject.value!!) })
            .switchMap { location -> requestStops(location) }
            .startWithItem(LoadingState())
        // The favourites' custom names are not among this view model's sources: rows show the
        // stops' own names.
        disposables.add(Observable.combineLatest(
            stops,
            Observable.just(emptyList<Any>()),
            locationSubject,
            PreferenceObservables.observeHybridDistanceUnits(clockService),
            permissionSubject.distinctUntilChanged(),
            TaggedDispatcher(0, this)
        ).subscribeBy(onNext = { nearbyStops.postValue(it as ValueHolder<NearbyStopsState>) }))
    }

    /** The failed list's retry: the stops are asked for again around the last fix. */
    fun retry() {
        retrySubject.onNext(Unit)
    }

    /** A location fix of the screen: the list is sorted from it and the next stop query made around it. */
    fun onLocation(location: GPSLocationModel) {
        locationSubject.onNext(Optional.of(location))
    }

    /** The stops around [location], loading first, then loaded or failed. */
    private fun requestStops(location: GPSLocationModel): Observable<ValueHolder<TransitStopListModel>> {
        val source = mapPreferences as ZenbeVoTransitStopSource
        val radius = (DispatchAction(17, this).invoke() as Number).toDouble()
        return source.requestStops(source.stopApi, RadiusSearch(location.latitude, location.longitude, radius))
            .subscribeOn(Schedulers.io())
            .toObservable()
            .map<ValueHolder<TransitStopListModel>> { Success(it) }
            .onErrorReturn { Failure(null, it) }
            .startWithItem(LoadingState())
    }

    /** The remote-config settings, read anew on each call. */
    fun config(): RemoteConfigSettings = componentHolder.config

    fun currentSettings(): RemoteConfigSettings = config()

    override fun onCleared() {
        super.onCleared()
        locationDisposable?.dispose()
        disposables.dispose()
    }
}
