package co.zenbevo.android.lib.trips.impl

import account.IAccountApi
import analytics.IAnalytics
import co.zenbevo.android.lib.persistence.store.StoreManager.StoreType
import co.zenbevo.android.lib.trips.TripEventMergerDefaults
import configuration.IConfiguration
import datasource.DataSource
import datasource.DataSourceListeners
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Optional
import preferences.IPreferences
import store.IStoreManager
import trips.serialization.TripEvent
import trips.serialization.TripEventConverter
import trips.serialization.TripRecord
import tripevents.ITripEventSource
import tripevents.ITripMapper
import tripservice.TripService

internal class ZenbeVoTripManager(
    val tripService: TripService,
    private val preferences: IPreferences,
    private val configuration: IConfiguration,
    private val mapper: ITripMapper,
    private val tripEventSource: ITripEventSource,
    private val storeManager: IStoreManager,
    private val analytics: IAnalytics,
    private val accountApi: IAccountApi,
    dataSourceListeners: DataSourceListeners,
) : DataSource {
    /**
     * Replays the latest value to new subscribers. An empty Optional means there is no current
     * trip: nothing was stored, or the mapper returned null.
     */
    val tripEvents = BehaviorSubject.create<Optional<TripRecord>>()

    private val disposables = CompositeDisposable()

    private val tripEventMerger by lazy {
        TripEventMergerDefaults.defaultTripEventMerger
    }

    /**
     * The stored trip is pushed before this object is handed to the listeners, so tripEvents
     * already holds a value when they attach.
     */
    init {
        // Populate latest state
        storeManager.getStore(StoreType.USER).get(TRIP_EVENT_2_KEY, TripEventConverter)
            .let { trip -> tripEvents.onNext(Optional.ofNullable(trip)) }
        dataSourceListeners.forEach { it.attach(this) }
    }

    /**
     * Both date arguments get the same ISO offset string. A null dateTime sends null for both.
     */
    fun fetchTrips(dateTime: ZonedDateTime?, limit: Int?) =
        accountApi.performWithToken { user ->
            return@performWithToken tripService.fetchTrips(
                user.token.value,
                dateTime?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                dateTime?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                limit,
            ).observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
        }

    /**
     * Each event passes through the merger, then analytics sees the merged trip, then the mapped
     * result is stored and emitted. A null mapping is stored as null and emitted as an empty
     * Optional.
     */
    fun handleTripEvent(event: TripEvent) {
        Observable.just(event)
            .observeOn(Schedulers.io())
            .subscribeOn(Schedulers.io())
            .flatMapSingle { tripEvent -> tripEventMerger.merge(tripEvent) }
            .doOnNext { mergedTrip -> analytics.callWithTripEvent(mergedTrip) }
            .map { mergedTrip -> Optional.ofNullable(mapper.map(mergedTrip)) }
            .subscribeBy { tripEvent ->
                storeManager.getStore(StoreType.USER).put(
                    TRIP_EVENT_2_KEY,
                    tripEvent.orElse(null),
                    TripEventConverter,
                )
                // The store is written before emitting, so a subscriber that reads the store gets
                // the same trip it was just sent.
                tripEvents.onNext(tripEvent)
            }.addTo(disposables)
    }

    companion object {
        /**
         * The read in init and the write in handleTripEvent share this key. Renaming it leaves a
         * previously stored trip unread.
         */
        const val TRIP_EVENT_2_KEY = "CURRENT_TRIP"
    }
}
