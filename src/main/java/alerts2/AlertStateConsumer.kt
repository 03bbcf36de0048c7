/*
 * Consumer that drives the manager's syncState subject through a load cycle, chosen by type. Type
 * 0 reacts to a subscription by emitting the loading state. Type 1 reacts to a received list by
 * storing alerts_synced as true in the global store and then emitting loaded. Any other type wraps
 * the incoming throwable in an error state.
 */
package alerts2

import app.store.StoreFactory
import app.util2.PreferenceStreams
import co.zenbevo.android.lib.alerts.impl.ZenbeVoAlertsManager
import co.zenbevo.android.lib.persistence.store.StoreManager
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.functions.Consumer

class AlertStateConsumer(
        val manager: ZenbeVoAlertsManager,
        val type: Int
) : Consumer<Any> {

    @kotlin.Throws(Throwable::class)
    override fun accept(t: Any) {
        when (type) {
            0 -> {
                t as Disposable
                manager.syncState.onNext(AlertLoadingState)
            }
            1 -> {
                t as List<*>
                // Casting preferences to StoreFactory throws ClassCastException if the manager
                // holds another kind of preferences object.
                PreferenceStreams.put((manager.preferences as StoreFactory).getStore(StoreManager.StoreType.GLOBAL), "alerts_synced", true)
                manager.syncState.onNext(AlertLoadedState)
            }
            else -> {
                val throwable = t as Throwable
                manager.syncState.onNext(AlertErrorState(throwable))
            }
        }
    }
}
