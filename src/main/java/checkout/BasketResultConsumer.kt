/*
 * Handles checkout results and errors in the view model, and kind picks the case. Errors go to
 * errorLiveData or navigationLiveData. A container without a basket resets errorLiveData to
 * loading. A resource holding a basket updates the current form state, when there is one, and
 * basketLiveData; a resource with null data changes nothing.
 */
package checkout

import co.zenbevo.android.lib.purchase_api.model.BasketModel

import coupon.CouponState

import io.reactivex.rxjava3.functions.Consumer

import app.resource.Failure as ErrorResource
import resource.LoadingResource
import app.resource.Resource

class BasketResultConsumer(
    val viewModel: GiftingCheckoutViewModel,
    val kind: Int
) : Consumer<Any> {
    override fun accept(it: Any) {
        when (kind) {
            0 -> viewModel.errorLiveData.postValue(ErrorResource<Any>(error = it as Throwable))
            1 -> {
                viewModel.navigationLiveData.postValue(it as Throwable)
                // After the error is posted, the current coupon state, if there is one, is emitted
                // again as CouponState.withCode with a null code.
                viewModel.couponSubject.value?.let { coupon ->
                    viewModel.couponSubject.onNext(CouponState.withCode(coupon, null))
                }
            }
            // Containers that already hold a basket post nothing.
            2 -> if ((it as BasketContainer).basket == null) {
                viewModel.errorLiveData.postValue(LoadingResource(null))
            }
            else -> ((it as Resource<*>).data as BasketModel?)?.let { basket ->
                viewModel.formStateSubject.value?.let { quoteContainer ->
                    viewModel.formStateSubject.onNext(quoteContainer.copy(basket = basket))
                }
                // The checkout screen keeps the quoted basket for recreation.
                viewModel.basketLiveData.postValue(basket)
            }
        }
    }

}
