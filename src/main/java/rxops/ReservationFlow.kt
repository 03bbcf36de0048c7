package rxops

import co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel
import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import io.reactivex.rxjava3.core.Single

/** The reservation screens' flow: the [reservationService] it looks departures up with. */
class ReservationFlow(val reservationService: ReservationDepartures)

/** Departures of a reservable route from a stop. */
fun interface ReservationDepartures {
    fun departuresFor(route: ReservableRouteModel, routeId: String, stop: ReservableStopModel): Single<*>
}
