package purchaseactions

import app.account.model.UserToken
import co.zenbevo.android.lib.purchase_api.impl.ZenbeVoPurchaseManager
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.purchase_api.model.request.CouponRequestModel
import io.reactivex.rxjava3.core.Single

/** The account action that applies [couponCode] to [basket] on the purchase backend (kind 0); gives the updated basket. */
class ApplyCouponAction(
    val manager: ZenbeVoPurchaseManager,
    val basket: BasketModel,
    val couponCode: String,
    val kind: Int
) : (UserToken) -> Single<BasketModel> {
    override fun invoke(token: UserToken): Single<BasketModel> =
        manager.purchaseService.applyCoupon(token.token.value, basket.basketId, CouponRequestModel(couponCode))
}
