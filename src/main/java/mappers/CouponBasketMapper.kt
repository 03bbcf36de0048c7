package mappers

import app.coupon.CouponData
import checkout.GiftingCheckoutViewModel
import co.zenbevo.android.lib.purchase_api.impl.ZenbeVoPurchaseManager
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.purchase_api.model.request.CouponRequestModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function

/**
 * Applies a coupon to the captured [basket], by [kind]. Kind 7 (the gifting checkout, [owner] its
 * view model): the coupon's code is applied on the purchase backend for the signed-in user and the
 * basket comes back as priced; a coupon without a code leaves the basket as it is. Another kind throws.
 */
class CouponBasketMapper(val owner: Any?, val kind: Int, val basket: BasketModel) : Function<Any, SingleSource<Any>> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): SingleSource<Any> = when (kind) {
        7 -> {
            val code = (value as CouponData).code
            if (code == null) {
                Single.just(basket)
            } else {
                val manager = (owner as GiftingCheckoutViewModel).basketRepository as ZenbeVoPurchaseManager
                manager.accountManager.performWithToken { token ->
                    manager.purchaseService.applyCoupon(token.token.value, basket.basketId, CouponRequestModel(code))
                } as Single<Any>
            }
        }
        else -> throw IllegalStateException("CouponBasketMapper kind $kind")
    }
}
