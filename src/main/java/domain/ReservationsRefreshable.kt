package domain

/**
 * The reservations manager whose reservation list can be refreshed on demand
 * (ZenbeVoReservationsManager, or the stub without the reservations tab); Koin serves it as
 * [ReservationsManager] too.
 */
interface ReservationsRefreshable : ReservationsManager {
    fun refresh()
}
