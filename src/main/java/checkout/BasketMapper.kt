/*
 * Acts as an Rx mapping function, and kind picks the step. Kind 0 turns an optional product id
 * into a product stream, or into a single empty Optional. Kind 1 switches over coupon states for a
 * basket container. Any other kind combines the first coupon state with the container's basket.
 * The returned stream type differs for each kind, so the caller must treat the result as the
 * matching type.
 */
package checkout

import com.google.android.gms.internal.measurement.E1_2

import functions.IdMapper

import io.reactivex.rxjava3.core.MaybeSource
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function

import java.util.Optional

import mappers.CouponBasketMapper

class BasketMapper constructor(
    val viewModel: GiftingCheckoutViewModel,
    val kind: Int
) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        return when (kind) {
            0 -> {
                val optional = value as Optional<String?>
                val id: String? = optional.orElse(null)
                if (id != null) {
                    viewModel.productRepository.observe().map(
                        IdMapper(
                            id,
                            3
                        )
                    )
                } else {
                    // No id still yields one value, an empty Optional, so subscribers downstream
                    // receive something.
                    Observable.just(Optional.empty<Any>())
                }
            }
            1 -> {
                val basketContainer = value as BasketContainer
                // switchMapMaybe drops the work for an older coupon state as soon as a newer one
                // arrives.
                viewModel.couponSubject.switchMapMaybe(E1_2(basketContainer, 6, viewModel) as Function<Any, MaybeSource<Any>>)
            }
            else -> {
                val basket = (value as BasketContainer).basket
                if (basket != null) {
                    viewModel.couponSubject.firstOrError()
                        .flatMap(CouponBasketMapper(viewModel, 7, basket))
                } else {
                    // A null basket fails the Single at once, without reading any coupon state.
                    Single.error<Any>(IllegalStateException("Basket is null"))
                }
            }
        }
    }

}
