package co.zenbevo.android.lib.trips.impl

import app.account.model.AccountSource2
import datasource.DataSource
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.persistence.store.StoreManager.StoreType
import co.zenbevo.android.lib.trips.TripEventMergerDefaults
import co.zenbevo.android.lib.trips.models.PassengerTripListModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Optional
import java.util.concurrent.Executors
import tripcore.TripEventDispatcher
import tripcore.TripEventListener
import tripmanager.TripManager
import tripmanager.TripManagerListener
import trips.serialization.TripEvent
import trips.serialization.TripEventConverter
import trips.serialization.TripRecord
import tripservice.TripService

internal class ZenbeVoTripManager(
    val tripService: TripService,
    private val storeManager: StoreManager,
    private val accountApi: AccountSource2,
    dataSourceListeners: List<TripManagerListener>,
    private val dispatcher: Lazy<TripEventDispatcher>,
) : DataSource, TripManager, TripEventListener {
    /**
     * Replays the latest value to new subscribers. An empty Optional means there is no current
     * trip: nothing was stored, or the mapper returned null.
     */
    override val tripEvents: BehaviorSubject<Optional<TripRecord>> = BehaviorSubject.create()

    private val disposables = CompositeDisposable()

    /** Runs trip events one at a time, in the order they were handed in. */
    private val tripEventScheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    @Suppress("UNCHECKED_CAST")
    private val tripEventMerger by lazy {
        TripEventMergerDefaults.defaultTripEventMerger as (TripRecord?, TripEvent) -> TripRecord?
    }

    /**
     * The stored trip is pushed before this object is handed to the listeners, so tripEvents
     * already holds a value when they attach.
     */
    init {
        // Populate latest state
        (storeManager.getStore(StoreType.USER).get(TRIP_EVENT_2_KEY, TripEventConverter) as TripRecord?)
            .let { trip -> tripEvents.onNext(Optional.ofNullable(trip)) }
        dataSourceListeners.forEach { it.attach(this) }
    }

    /**
     * Both date arguments get the same ISO offset string. A null dateTime sends null for both.
     */
    @Suppress("UNCHECKED_CAST")
    override fun fetchTrips(before: ZonedDateTime?, limit: Int?): Single<PassengerTripListModel> =
        accountApi.performWithToken { user ->
            return@performWithToken tripService.fetchTrips(
                user.token.value,
                before?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                before?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME),
                limit,
            ).observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
        } as Single<PassengerTripListModel>

    /**
     * Each event is merged into the current trip, then the result is stored and emitted. A
     * cleared trip is stored as null and emitted as an empty Optional.
     */
    /** A listener's event (the trip timeout's check-out) goes the way of every trip event: to the dispatcher, which hands it to TripsImpl and to this manager. */
    override fun onEventPublished(event: TripEvent) = dispatcher.value.dispatch(event)

    override fun handleTripEvent(event: TripEvent) {
        Observable.just(event)
            .observeOn(tripEventScheduler)
            .subscribeOn(tripEventScheduler)
            .map { tripEvent -> Optional.ofNullable(tripEventMerger(tripEvents.value?.orElse(null), tripEvent)) }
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
