package purchase

import app.account.model.AccountSource2
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import components.ComponentHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.TimeUnit

/**
 * Checks out baskets on the purchase backend ([purchaseRepository]) for the signed-in account,
 * within the network timeout of [config].
 */
class PurchaseService(
    val purchaseRepository: PurchaseRepository,
    val accountManager: AccountSource2,
    val config: ComponentHolder,
) {
    companion object {
        /** How long to wait between two looks at the basket while its checkout is not complete yet. */
        private const val POLL_INTERVAL_MILLIS = 1000L

        /**
         * Completes once the checkout of [basketId] has gone through on the backend: the basket is
         * fetched again (with the account's token) until its order status is "Complete", every
         * [POLL_INTERVAL_MILLIS]; an error of a fetch ends the wait with that error, and a wait
         * longer than [timeoutMillis] fails with a TimeoutException.
         */
        @JvmStatic
        fun waitForCompletion(service: PurchaseService, basketId: String, timeoutMillis: Long): Completable =
            Single.defer { service.accountManager.performWithToken(CompositeLambda(service, 0, basketId)) }
                .flatMapCompletable { basket ->
                    if ((basket as BasketModel).orderStatus == "Complete") Completable.complete()
                    else Completable.error(CheckoutPendingException(basketId))
                }
                .retryWhen { errors ->
                    errors.flatMap { error ->
                        if (error is CheckoutPendingException) Flowable.timer(POLL_INTERVAL_MILLIS, TimeUnit.MILLISECONDS)
                        else Flowable.error(error)
                    }
                }
                .timeout(timeoutMillis, TimeUnit.MILLISECONDS)
    }

    /** The basket's checkout has not completed yet (waitForCompletion looks again). */
    private class CheckoutPendingException(basketId: String) : Exception("checkout of basket $basketId not complete yet")
}
