/*
 * Holds a trip-search screen's state as Rx subjects and runs lookups against the reservations
 * repository. A TripSearch pushed into searchSubject feeds resultsSubject through the stream built
 * in init. Separately, searchTrips reports Loading, then Success or Failure, on uiStateSubject.
 * updateDateRange turns the remote config's lock and window day counts into the selectable days on
 * dateRangeSubject. Both subscription holders are released in onCleared.
 */
package app.reservation

import androidx.lifecycle.ViewModel
import co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel
import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import co.zenbevo.android.lib.reservations_api.model.ReservableTripListModel
import co.zenbevo.android.lib.reservations_api.model.ReservationDirectionModel
import config.ClientConfigSource
import datetime.DateTimeUtils
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.subscribeBy
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Clock
import java.time.ZonedDateTime
import java.time.temporal.ChronoUnit
import app.config4.RemoteConfigSettings
import app.remoteconfig.RemoteConfigSource
import reservations.ReservationsRefreshable
import app.util3.SubjectUtils
import travel.nornerio.app.activities.reserve.trips.TripDateRange
import travel.nornerio.app.activities.reserve.TripsRequest
import app.resource.Failure
import uistate.Loading
import app.resource.Success

abstract class ReservationViewModel(
    protected val tripRepository: ReservationsRefreshable,
    protected val configSource: ClientConfigSource,
    protected val clock: Clock
) : ViewModel() {

    /**
     * Holds the init stream's subscription and any the trip steps add through compositeDisposable.
     * It is cleared, not disposed, in onCleared.
     */
    private val disposables = CompositeDisposable()
    /**
     * Only the latest searchTrips call. It is kept apart so a new search can dispose just the old
     * one.
     */
    private var searchDisposable: Disposable? = null

    val selectedDateSubject: BehaviorSubject<ZonedDateTime> = BehaviorSubject.create()
    val dateRangeSubject: BehaviorSubject<TripDateRange> = BehaviorSubject.create()
    val searchSubject: BehaviorSubject<TripSearch> = BehaviorSubject.create()
    /**
     * A failed lookup emits nothing here, so this keeps its previous list.
     */
    val resultsSubject: BehaviorSubject<ReservableTripListModel> = BehaviorSubject.create()
    val uiStateSubject: BehaviorSubject<Any> = BehaviorSubject.create()

    /** The reserve flow's request (route, stops, dates, passengers) that the trip steps search for. */
    val tripsRequestSubject: BehaviorSubject<TripsRequest> = BehaviorSubject.create()

    /** How many passengers travel: the sum of the request's passenger counts. */
    val passengerCountSubject: BehaviorSubject<Int> = BehaviorSubject.create()

    /** The device's last tamper state (ActionConsumer kind 17 sets it from the tamper manager). */
    var tamperStatus: app.util3.TamperState? = null

    /** Each tamper state the tamper manager gives, for the reservation screens. */
    val tamperStateLiveData = androidx.lifecycle.MutableLiveData<co.zenbevo.android.lib.security.model.TamperStateModel>()

    /** The subscriptions that end with this view model, as the trip steps add theirs. */
    val compositeDisposable: CompositeDisposable get() = disposables

    init {
        // distinctUntilChanged drops a TripSearch equal to the last one, so the same query is not
        // searched twice. switchMapMaybe drops a running lookup when a new search arrives, so a
        // slow older answer never lands.
        val observable = searchSubject
            .distinctUntilChanged()
            .switchMapMaybe {
                // onErrorComplete turns a failed lookup into an empty Maybe, keeping the outer
                // stream alive for later searches.
                tripRepository
                    .findTrips(it.trip, it.direction, it.origin, it.destination, it.date.toLocalDate(), it.passengers)
                    .toMaybe()
                    .onErrorComplete()
            }
        val disposable = SubjectUtils.forwardTo(resultsSubject)
        observable.subscribe(disposable)
        disposables.add(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        // searchDisposable is not in disposables, so it needs its own dispose.
        searchDisposable?.dispose()
        disposables.clear()
    }

    fun searchTrips(
        route: ReservableRouteModel,
        direction: ReservationDirectionModel,
        origin: ReservableStopModel,
        destination: ReservableStopModel,
        date: ZonedDateTime,
        passengers: List<*>
    ) {
        // Disposing the previous call first keeps an older answer from overwriting newer state.
        searchDisposable?.dispose()
        uiStateSubject.onNext(Loading(null))
        // Both callbacks run on an io thread, so uiStateSubject emits there.
        searchDisposable = tripRepository.findTrips(route, direction, origin, destination, date.toLocalDate(), passengers)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribeBy(onError = { error ->
                uiStateSubject.onNext(Failure<Any>(null, error))
            }, onSuccess = { result ->
                uiStateSubject.onNext(Success(result.items))
            })
    }

    fun updateDateRange(selected: ZonedDateTime, time: ZonedDateTime?) {
        val configRepository = configSource
        val firstDay = (configRepository.config as RemoteConfigSettings).reservationsLockDays
        val config = configRepository.config as RemoteConfigSettings

        // With a limit set, only days after it that are not before the selected date remain
        val dateRange = (firstDay..config.reservationsWindowDays)
            .toList()
            .map { DateTimeUtils.now(clock).plusDays(it).truncatedTo(ChronoUnit.DAYS) }
            .filter { time == null || (it.isAfter(time) && it.truncatedTo(ChronoUnit.DAYS) >= selected) }

        val range = TripDateRange(dateRange, selected)
        dateRangeSubject.onNext(range)
    }

    /**
     * Field-by-field equality, passengers list included, decides what the init stream treats as a
     * repeat search.
     */
    data class TripSearch(
        val trip: ReservableRouteModel,
        val direction: ReservationDirectionModel,
        val origin: ReservableStopModel,
        val destination: ReservableStopModel,
        val date: ZonedDateTime,
        val passengers: List<*>
    )
}

/**
 * The bookable trips of a search, as the trip list shows them. The passengers are the
 * ReservationPassengerModel list of the passenger step.
 */
@Suppress("UNCHECKED_CAST")
private fun ReservationsRefreshable.findTrips(
    route: ReservableRouteModel,
    direction: ReservationDirectionModel,
    origin: ReservableStopModel,
    destination: ReservableStopModel,
    date: java.time.LocalDate,
    passengers: List<*>
): io.reactivex.rxjava3.core.Single<ReservableTripListModel> =
    getReservableTrips(route, direction, origin, destination, date, passengers as List<co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel>)
        .map { ReservableTripListModel(it) }
