/*
 * Saves a reservation list to the user store under the "RESERVATIONS" key with
 * ReservationListCodec, but only while the account reports a verified user; otherwise it throws.
 */
package reservations

import co.zenbevo.android.lib.account_api.impl.UserManagerImpl
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.reservations_api.impl.ReservationsManagerImpl
import co.zenbevo.android.lib.reservations_api.model.ReservationListModel
import app.reservations.codec.ReservationListCodec
import io.reactivex.rxjava3.functions.Consumer
import app.store.StoreFactory

class ReservationStoreConsumer(@JvmField val owner: ReservationsManagerImpl,
                               @JvmField val kind: Int): Consumer<Any> {
    override fun accept(it: Any) {
        when (kind) {
            0 -> {
                val model = it as ReservationListModel
                // Verification is read again on each call, so a sign-out between two emissions
                // takes effect at the next list.
                val isUserVerified = (owner.account as UserManagerImpl).isUserVerified()
                if (isUserVerified) {
                    (owner.tracker as StoreFactory).getStore(StoreManager.StoreType.USER).put("RESERVATIONS", model, ReservationListCodec.instance)
                } else if (!isUserVerified) {
                    // When this consumer runs inside an RxJava operator, the exception reaches
                    // subscribers as an error signal and the list is not written.
                    throw IllegalStateException("user is signed out")
                }
            }
            else -> {
                // This branch performs the same steps as kind 0: same key, same codec and same
                // verification check.
                val model = it as ReservationListModel
                val isUserVerified = (owner.account as UserManagerImpl).isUserVerified()
                if (isUserVerified) {
                    (owner.tracker as StoreFactory).getStore(StoreManager.StoreType.USER).put("RESERVATIONS", model, ReservationListCodec.instance)
                } else if (!isUserVerified) {
                    throw IllegalStateException("user is signed out")
                }
            }
        }
    }

}
