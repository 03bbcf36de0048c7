/*
 * Given a UserToken, applies or removes a coupon on the captured basket through the purchase
 * service, authorised by the token's access token.
 */
package purchase

import app.account.model.UserToken

import co.zenbevo.android.lib.purchase_api.impl.PurchaseManager
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.purchase_api.model.request.CouponRequestModel

internal class CouponLambda (private val service: PurchaseManager, private val basket: BasketModel, private val couponCode: String, private val kind: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any) = when (kind) {
        // Kind 0 applies the coupon; every other kind removes it, both sending the basket's id and
        // the same CouponRequestModel.
        0 -> {
            service.purchaseService.applyCoupon((p1 as UserToken).token.accessToken, basket.id, CouponRequestModel(couponCode))
        }
        else -> service.purchaseService.removeCoupon((p1 as UserToken).token.accessToken, basket.id, CouponRequestModel(couponCode))
    }
}
