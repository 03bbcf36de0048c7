/*
 * Rx consumer that passes each emitted basket, with the chosen coupon, to the view model.
 */
package basket

import co.zenbevo.android.lib.purchase_api.model.BasketModel
import coupons.CouponSelection
import io.reactivex.rxjava3.functions.Consumer

/** Kind 2: hands the basket with [selection]'s coupon applied to [viewModel]. */
class CouponAppliedConsumer(
    val viewModel: BasketViewModel,
    val kind: Int,
    val selection: CouponSelection
) : Consumer<Any> {
    override fun accept(value: Any) {
        // Any kind other than 2 throws before the value is cast.
        if (kind != 2) throw IllegalStateException("CouponAppliedConsumer kind $kind")
        viewModel.onCouponApplied(selection, value as BasketModel)
    }
}
