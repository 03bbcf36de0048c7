package domain

import co.zenbevo.android.lib.reservations_api.model.ReservationModel
import io.reactivex.rxjava3.core.Completable

/** The user's reservations as last fetched, kept so they show before the next fetch. */
interface ReservationsStorage {
    fun save(reservations: List<ReservationModel>)

    /** The saved reservations; null when none are saved. */
    fun load(): List<ReservationModel>?

    /** Removes the saved reservations when subscribed. */
    fun clear(): Completable
}
