/*
 * Maps checkout outcomes to a Completable, with kind choosing the role: kind 0 handles a checkout
 * response, and any other kind handles a checkout error.
 */
package purchase

import co.zenbevo.android.lib.networking.error.NetworkErrors
import co.zenbevo.android.lib.purchase_api.model.CheckoutResponseModel
import co.zenbevo.android.lib.purchase_api.model.CheckoutStatus

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.completable.CompletableEmpty

internal class CheckoutCompletableMapper (private val service: PurchaseService, private val basketId: String, private val timeoutMillis: Long, private val kind: Int) : Function<Any, Any> {
    override fun apply(t: Any) = when (kind) {
        0 -> {
            when ((t as CheckoutResponseModel).status) {
                // Only a COMPLETE status waits for the basket's purchase to complete within
                // timeoutMillis; any other status completes at once with an empty Completable.
                CheckoutStatus.COMPLETE -> {
                    PurchaseService.waitForCompletion(service, basketId, timeoutMillis)
                }
                else -> {
                    CompletableEmpty.INSTANCE
                }
            }
        }
        else -> {
            // A PurchaseTimeout error code, a timeout or a network error is not treated as a
            // failure: it also waits for completion; any other error is passed downstream
            // unchanged.
            if (NetworkErrors.hasErrorCode("PurchaseTimeout", t as Throwable)
                    || NetworkErrors.isTimeoutError(t)
                    || NetworkErrors.isNetworkError(t)) {
                PurchaseService.waitForCompletion(service, basketId, timeoutMillis)
            } else {
                Completable.error(t)
            }
        }
    }
}
