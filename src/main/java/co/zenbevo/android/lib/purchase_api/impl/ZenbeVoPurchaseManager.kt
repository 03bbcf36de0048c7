/*
 * Runs basket checkout. When a payment method is given, the method is dispatched through the
 * payment repository and a payment session is obtained. The outcome then either yields an intent
 * for a further user step or, once authorised, submits the checkout with its nonce. A basket
 * priced at zero or less is submitted with no payment fields, while any other basket without a
 * method is rejected. submitCheckoutRequest reads the purchase config on each call and picks
 * either the timed PurchaseService path or the user-token callback.
 */
@file:Suppress("UNCHECKED_CAST")

package co.zenbevo.android.lib.purchase_api.impl

import android.content.Intent
import app.account.model.AccountSource2
import app.checkout.CheckoutService
import app.checkout.PurchaseManager
import app.dispatch.PaymentSessionMapper
import app.purchasecfg.PurchaseConfig
import app.work.DispatchCallable
import app.work.PaymentMethodRepo
import auth.result.ImageLoader
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.purchase_api.model.request.CheckoutRequestModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import app.account.model.UserToken
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function
import java.util.concurrent.Callable
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import purchase.Base64DecodeFunction
import purchase.CheckoutRequestCallback
import purchase.PaymentSessionLambda
import purchase.PurchaseRepository
import purchase.PurchaseService
import requests.CheckoutRequestFunction
import responses.CheckoutResponseFunction

class ZenbeVoPurchaseManager(
    val purchaseService: PurchaseRepository,
    val paymentSessionSource: ImageLoader,
    val accountManager: AccountSource2,
    val checkoutService: CheckoutService,
    val basketService: PurchaseConfig,
) : PurchaseManager {

    /**
     * The Maybe emits only when an intent must be shown first; it completes empty once a checkout
     * request has been submitted.
     */
    fun checkout(
        basket: BasketModel,
        paymentMethod: PaymentMethodModel?,
        recipientEmail: String?,
        startTime: ZonedDateTime?,
        smartcardId: String?,
        reference: String?,
        intent: Intent?,
    ): Maybe<Any> {
        return if (paymentMethod != null) {

            // Throws ClassCastException if the payment-session source is not a PaymentMethodRepo.
            val paymentMethodRepo = paymentSessionSource as PaymentMethodRepo

            // The dispatch runs lazily on subscription, not when checkout is called.
            Single.fromCallable(DispatchCallable(paymentMethodRepo, 0, paymentMethod) as Callable<Any>)
                .flatMap(PaymentSessionMapper(paymentMethod, basket, ::getPaymentSession, intent) as Function<Any, Single<Any>>)
                .flatMapMaybe {
                    if (it is auth.result.FurtherActionWithIntent) return@flatMapMaybe Maybe.just<Any>(it.intent)
                    // A provider's own screen to show first (Google Pay's sheet): its intent, as the checkout's further step.
                    if (it is Intent) return@flatMapMaybe Maybe.just<Any>(it)
                    // Any result other than Authorised fails the cast here, and that failure
                    // reaches the subscriber as a stream error.
                    submitCheckoutRequest(CheckoutRequestModel(basket.basketId, paymentMethod.provider, paymentMethod.paymentMethodId, (it as auth.result.Authorised).nonce, recipientEmail, startTime, smartcardId, reference, null))
                        .andThen(Maybe.empty<Any>())
                }
        } else if (basket.purchasePrice.grossAmount.unitValue <= 0) {
            val op = CheckoutRequestModel(basket.basketId, null, null, null, recipientEmail, startTime, smartcardId, reference, null)
                .let { submitCheckoutRequest(it) }
            op.andThen(Maybe.empty<Any>())
        } else {
            // Thrown directly by checkout when called, not delivered as a Maybe error.
            throw IllegalArgumentException("try to purchase non zero cost basket with no payment method")
        }
    }

    /**
     * Passed to PaymentSessionMapper as a function reference; it runs the session request with the
     * account token and base64-decodes the response.
     */
    private fun getPaymentSession(
        currency: String,
        provider: String,
        amount: String,
        saveMethod: String?,
        description: String?
    ): Single<*> =
        accountManager
            .performWithToken(PaymentSessionLambda(this, currency, provider, amount, saveMethod, description))
            .map(Base64DecodeFunction)

    fun submitCheckoutRequest(model: CheckoutRequestModel): Completable =
        basketService.config.let { config ->
            if (config.purchaseCheckoutAsync) {
                // Throws ClassCastException unless checkoutService is a PurchaseService; the
                // returned Completable fails with a timeout if it has not finished within
                // networkTimeoutSecs, measured on the computation scheduler.
                val service = checkoutService as PurchaseService
                (service.accountManager.performWithToken(CheckoutRequestFunction(service, 29, model)) as Single<Any>)
                    .flatMapCompletable(CheckoutResponseFunction(9, service, model, false) as Function<Any, CompletableSource>)
                    .timeout(service.config.config.networkTimeoutSecs, TimeUnit.SECONDS, Schedulers.computation())
            } else {
                // The synchronous path hands the request to the current user's token through
                // CheckoutRequestCallback.
                accountManager.performWithUser(CheckoutRequestCallback(this, 1, model) as (UserToken) -> Completable)
            }
        }


    /** The account actions of [accountManager] (the coupon and payment-config steps run through it). */
    val accountRepository: co.zenbevo.android.lib.account_api.impl.AccountRepositoryImpl
        get() = co.zenbevo.android.lib.account_api.impl.AccountRepositoryImpl(accountManager)
}
