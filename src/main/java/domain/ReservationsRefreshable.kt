package domain

import co.zenbevo.android.lib.reservations_api.model.ReservationListModel
import co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single

/**
 * The reservations manager whose reservation list can be refreshed on demand
 * (ZenbeVoReservationsManager, or the stub without the reservations tab); Koin serves it as
 * [ReservationsManager] too.
 */
interface ReservationsRefreshable : ReservationsManager {
    fun refresh()

    /** The user's reservations as a list, each time the list has loaded (the ticket screen's reservations). */
    fun observeReservations(): Observable<ReservationListModel> =
        reservations.filter { it.get() != null }.map { ReservationListModel(it.get()!!) }

    /** The bookable routes, loaded again (the trip search's data collection step asks for them). */
    fun load(): Single<List<ReservableRouteModel>> = getReservableRoutes()
}
