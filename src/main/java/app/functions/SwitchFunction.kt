package app.functions

import app.ads.AdManager
import app.config4.AppClientConfig
import app.resource.ValueHolder
import co.zenbevo.android.lib.iap.model.IAPPurchase
import co.zenbevo.android.lib.iap.model.IAPPurchaseState
import io.reactivex.rxjava3.functions.Function

/**
 * Small mappings chosen by [kind] on [receiver]:
 * - 10, on an AdManager: whether the loaded purchases hold a completed purchase of the remove-ads
 *   product that the config names (the "no ads" purchase that turns the ads flag off).
 * Kinds the callers do not show are not written.
 */
class SwitchFunction(val kind: Int, val receiver: Any?) : Function<Any, Any> {

    override fun apply(t: Any): Any = when (kind) {
        10 -> {
            val owner = receiver as AdManager
            val purchases = (t as ValueHolder<*>).get() as Collection<*>? ?: emptyList<Any?>()
            purchases.any {
                val purchase = it as IAPPurchase
                purchase.productId == (owner.settings as AppClientConfig).config.removeAdsProductId &&
                    purchase.state == IAPPurchaseState.Purchased
            }
        }
        else -> throw IllegalStateException("SwitchFunction kind $kind has no function")
    }
}
