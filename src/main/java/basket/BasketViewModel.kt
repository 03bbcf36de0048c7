package basket

import co.zenbevo.android.lib.purchase_api.model.BasketModel
import coupons.CouponSelection

/** A screen's basket: the purchase service it buys through, told when a coupon has been applied. */
interface BasketViewModel {
    val purchaseService: Any?

    fun onCouponApplied(selection: CouponSelection, basket: BasketModel)
}
