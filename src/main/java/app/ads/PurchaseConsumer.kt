/*
 * Scans each successful purchase list for a completed purchase of the configured remove-ads
 * product. While ads are still enabled in preferences, it acknowledges that purchase through
 * IapService. The acknowledgement subscription is kept in the owner's disposables, and its outcome
 * is logged by PurchaseAckCallbacks kinds 2 and 3.
 */
package app.ads

import app.config4.AppClientConfig
import app.util3.getAppPreferences
import co.zenbevo.android.lib.iap.model.IAPPurchase
import co.zenbevo.android.lib.iap.model.IAPPurchaseState
import app.resource.ValueHolder
import io.reactivex.rxjava3.core.Single
import org.koin.core.context.GlobalContext
import store.IapService
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.kotlin.subscribeBy

class PurchaseConsumer(private val owner: AdManager) : Consumer<Any> {
    override fun accept(p1: Any) {
        val d = p1 as ValueHolder<*>
        let {
            // A null list is treated as empty, so nothing is acknowledged.
            val collection = d.get() as Collection<*>?
            val iterator = if (collection != null) collection else emptyList<Any?>()
            val it = iterator.iterator()
            var r0: Any? = null
            // Look for a completed purchase of the remove-ads product
            while (true) {
                if (!it.hasNext()) {
                    r0 = null
                    break
                }
                val e = it.next()
                r0 = e
                // Every element must be an IAPPurchase. r0 ends as the first match, or null when
                // the loop runs out.
                val purchase = e as IAPPurchase
                if (purchase.productId == (owner.settings as AppClientConfig).config.removeAdsProductId) {
                    if (purchase.state == IAPPurchaseState.Purchased) {
                        break
                    }
                }
            }
            if (r0 != null) {
                // Reads the stored preference, not adsEnabledSubject. When that flag is already
                // false, nothing is acknowledged.
                val b = getAppPreferences(owner.context).getBoolean("ADS_ENABLED", true)
                if (b) {
                    val map = GlobalContext.get().get<IapService>().acknowledge(purchase = r0 as IAPPurchase).subscribeBy(
                            onError = PurchaseAckCallbacks(owner, 2),
                            onSuccess = PurchaseAckCallbacks(owner, 3))
                    let { owner.disposables.add(map) }
                }
            }
        }
    }
}
