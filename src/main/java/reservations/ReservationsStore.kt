/*
 * Persists the reservations list in the user-scoped store. Save wraps the models in a
 * ReservationListModel, load unwraps its items, and clear removes the entry; all three use the
 * same key.
 */
package reservations

import app.reservations.codec.ReservationListCodec
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.reservations_api.model.ReservationListModel
import co.zenbevo.android.lib.reservations_api.model.ReservationModel
import domain.ReservationsStorage
import io.reactivex.rxjava3.core.Completable

/** Keeps the user's reservations in the user store under "RESERVATIONS", as the reservation list codec writes them. */
class ReservationsStore(val storeManager: StoreManager) : ReservationsStorage {

    override fun save(reservations: List<ReservationModel>) {
        storeManager.getStore(StoreManager.StoreType.USER).put(KEY, ReservationListModel(reservations), ReservationListCodec)
    }

    /**
     * Gives null when the store returns nothing for the key, so a missing entry differs from a
     * saved empty list.
     */
    override fun load(): List<ReservationModel>? =
        (storeManager.getStore(StoreManager.StoreType.USER).get(KEY, ReservationListCodec) as ReservationListModel?)?.items

    /**
     * Unlike save and load, the removal runs only when the returned Completable is subscribed.
     */
    override fun clear(): Completable = Completable.fromAction {
        storeManager.getStore(StoreManager.StoreType.USER).remove(KEY)
    }

    private companion object {
        const val KEY = "RESERVATIONS"
    }
}
