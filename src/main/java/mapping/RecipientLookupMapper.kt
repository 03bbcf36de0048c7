package mapping

import checkout.BasketContainer
import checkout.GiftingCheckoutViewModel
import co.zenbevo.android.lib.purchase_api.impl.ZenbeVoPurchaseManager
import co.zenbevo.android.lib.purchase_api.model.request.CouponRequestModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * A lookup on the purchase backend for a checkout form, by [kind]. Kind 7 (the gifting checkout,
 * [owner] its view model): applies the coupon [code] to the form's basket for the signed-in user and
 * gives the basket back as the backend priced it; a form without a basket fails. Another kind throws.
 */
class RecipientLookupMapper(val owner: Any?, val kind: Int, val code: String) : Function<Any, SingleSource<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): SingleSource<Any> = when (kind) {
        7 -> {
            val basket = (value as BasketContainer).basket
            if (basket == null) {
                Single.error(IllegalStateException("Basket is null"))
            } else {
                val manager = (owner as GiftingCheckoutViewModel).basketRepository as ZenbeVoPurchaseManager
                manager.accountManager.performWithToken { token ->
                    manager.purchaseService.applyCoupon(token.token.value, basket.basketId, CouponRequestModel(code))
                } as Single<Any>
            }
        }
        else -> throw IllegalStateException("RecipientLookupMapper kind $kind")
    }
}
