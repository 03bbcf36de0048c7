package outbound

import androidx.lifecycle.ViewModel
import app.component.ComponentHolder
import app.refresh.ReservationsRefreshable
import app.reservation.ReservationViewModel
import co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel
import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import co.zenbevo.android.lib.reservations_api.model.ReservationDirectionModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Clock
import java.time.ZonedDateTime
import travel.ticketless.app.activities.reserve.TripsRequest

/**
 * The outbound trips step's view model. [selectedDateSubject] holds the step's request (its
 * factory subscribes the request handler to it); the trip search, the bookable days and the search
 * state are the reserve flow's common trip search ([ReservationViewModel]) over the same sources.
 */
class OutboundViewModel(
    refreshable: ReservationsRefreshable,
    componentHolder: ComponentHolder,
    clock: Clock
) : ViewModel() {

    private class TripSearch(refreshable: ReservationsRefreshable, componentHolder: ComponentHolder, clock: Clock) :
        ReservationViewModel(refreshable, componentHolder, clock) {
        fun clear() = onCleared()
    }

    private val search = TripSearch(refreshable, componentHolder, clock)

    /** Ended with this view model. */
    val disposables = CompositeDisposable()

    /** The step's trips request, as the navigation arguments seed it. */
    val selectedDateSubject: BehaviorSubject<TripsRequest> = BehaviorSubject.create()

    /** The picked day, searched with the current request. */
    val searchSubject: BehaviorSubject<ZonedDateTime> = BehaviorSubject.create()

    val dateRangeSubject get() = search.dateRangeSubject
    /** The outbound trips' search, a value each time its state changes (the list redraws on it). */
    val resultsSubject get() = search.uiStateSubject
    val uiStateSubject get() = search.uiStateSubject
    val passengerCountSubject get() = search.passengerCountSubject

    init {
        disposables.add(searchSubject.distinctUntilChanged().subscribe { date ->
            selectedDateSubject.value?.let { request ->
                searchTrips(request.route, request.direction, request.origin, request.destination, date, request.passengers)
            }
        })
    }

    /** Publishes the bookable days from [selected] on (after [time] when given). */
    fun selectDate(selected: ZonedDateTime, time: ZonedDateTime?) = search.updateDateRange(selected, time)

    fun searchTrips(
        route: ReservableRouteModel,
        direction: ReservationDirectionModel,
        origin: ReservableStopModel,
        destination: ReservableStopModel,
        date: ZonedDateTime,
        passengers: List<*>
    ) = search.searchTrips(route, direction, origin, destination, date, passengers)

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        search.clear()
    }
}
