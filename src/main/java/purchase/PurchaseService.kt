package purchase

import app.account.model.AccountSource2
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import components.ComponentHolder
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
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

        /**
         * Completes the async checkout [checkoutId] of [basketId] on the backend (with the account's
         * bearer token): its answer and its error are mapped as CheckoutCompletableMapper kinds 0 and 1
         * map them (a COMPLETE answer, a purchase timeout, timeout or network error wait for the basket's
         * completion, within the network timeout; any other error is passed on).
         */
        @JvmStatic
        fun completeCheckout(service: PurchaseService, basketId: String, checkoutId: String?): Completable {
            val timeoutMillis = TimeUnit.SECONDS.toMillis(service.config.config.networkTimeoutSecs)
            return (service.accountManager.performWithToken { token -> service.purchaseRepository.completeCheckout(token.token.getBearerHeader(), checkoutId) } as Single<Any>)
                .flatMapCompletable(CheckoutCompletableMapper(service, basketId, timeoutMillis, 0) as Function<Any, CompletableSource>)
                .onErrorResumeNext(CheckoutCompletableMapper(service, basketId, timeoutMillis, 1) as Function<Throwable, CompletableSource>)
        }
    }

    /** The basket's checkout has not completed yet (waitForCompletion looks again). */
    private class CheckoutPendingException(basketId: String) : Exception("checkout of basket $basketId not complete yet")
}
