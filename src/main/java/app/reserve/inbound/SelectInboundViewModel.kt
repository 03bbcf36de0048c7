package app.reserve.inbound

import app.component.ComponentHolder
import app.refresh.ReservationsRefreshable
import co.zenbevo.android.lib.reservations_api.model.ReservableTripModel
import app.resource.ValueHolder
import co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel
import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import co.zenbevo.android.lib.reservations_api.model.ReservationDirectionModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.kotlin.Observables
import io.reactivex.rxjava3.subjects.BehaviorSubject
import java.time.Clock
import java.time.ZonedDateTime
import travel.nornerio.app.activities.reserve.TripsRequest

class SelectInboundViewModel(
    refreshable: ReservationsRefreshable,
    componentHolder: ComponentHolder,
    clock: Clock
) : BaseViewModel(refreshable, componentHolder, clock) {
    /** The selected [ReservableTripModel], combined with the request's time */
    val inboundSubject: BehaviorSubject<ReservableTripModel> = BehaviorSubject.create()

    init {
        // Both streams are deduplicated, so consumer 0 runs only when the request or the inbound
        // trip actually changes.
        Observables.combineLatest(tripsRequestSubject.map { it.returning!! }.distinctUntilChanged(), inboundSubject.distinctUntilChanged())
            .subscribe(
                TripsRequestConsumer(this, 0)
            ).also { compositeDisposable.add(it) }
        // Consumer 1 recounts passengers and reloads trips once per distinct request.
        tripsRequestSubject.distinctUntilChanged().subscribe(TripsRequestConsumer(this,1)).also { compositeDisposable.add(it) }
    }

    /** The step's trips request, as the navigation arguments seed it (the screen's name for it). */
    val selectedDate: BehaviorSubject<TripsRequest> get() = tripsRequestSubject

    /** The outbound trip already picked, which the return trips must follow. */
    val inboundRelay: BehaviorSubject<ReservableTripModel> get() = inboundSubject

    /** The bookable return days, from the outbound trip on. */
    val dateRange get() = dateRangeSubject

    /** The return trips' search, a value each time its state changes (the list redraws on it). */
    val reservationTrips get() = uiStateSubject

    /** The search state (loading, the trips found, or the failure), as the trips list draws it. */
    @Suppress("UNCHECKED_CAST")
    val uiState: Observable<ValueHolder<List<ReservableTripModel>>>
        get() = uiStateSubject.map { it as ValueHolder<List<ReservableTripModel>> }

    /** A return day picked in the date tabs: the return trips of that day are searched. */
    val searchRequests: BehaviorSubject<ZonedDateTime> = BehaviorSubject.create()

    init {
        // The return leg runs the other way, from the request's destination back to its origin,
        // as the request's own search (consumer 1) does.
        searchRequests.distinctUntilChanged().subscribe { date ->
            tripsRequestSubject.value?.let { request ->
                val direction = when (request.direction) {
                    ReservationDirectionModel.Outbound -> ReservationDirectionModel.Inbound
                    ReservationDirectionModel.Inbound -> ReservationDirectionModel.Outbound
                }
                searchInbound(request.route, direction, request.destination, request.origin, date, request.passengers)
            }
        }.also { compositeDisposable.add(it) }
    }

    /** Searches the return trips: [origin] and [direction] are already those of the return leg. */
    fun searchInbound(
        route: ReservableRouteModel,
        direction: ReservationDirectionModel,
        origin: ReservableStopModel,
        destination: ReservableStopModel,
        date: ZonedDateTime,
        passengers: List<*>
    ) = searchTrips(route, direction, origin, destination, date, passengers)
}
