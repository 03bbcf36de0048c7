package domain

import co.zenbevo.android.lib.reservations_api.model.ReservationListModel
import io.reactivex.rxjava3.core.Observable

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
}
