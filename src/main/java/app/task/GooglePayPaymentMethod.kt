/*
 * Offers Google Pay through Stripe as a payment method provider. Construction builds a Wallet
 * payments client whose environment follows the test flag in the payment config. createView
 * renders a pay button configured from Stripe's ready-to-pay JSON, and authorize turns a basket
 * into an RxJava Single along one of three paths, checked in order: no payment needed, a result
 * intent to read, or a call to the secure payment lookup whose result passes through ResultMapper
 * and then BasketMapper.
 */
package app.task

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import com.google.android.gms.wallet.Wallet
import app.payment.PaymentSdkHolder
import auth.result.AuthorisationResult
import auth.result.Authorised
import auth.result.PaymentMethodProvider
import callables.IntentCallable
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import com.stripe.android.GooglePayJsonFactory
import com.stripe.android.Stripe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.internal.operators.single.SingleCreate
import io.reactivex.rxjava3.internal.operators.single.SingleFromCallable
import io.reactivex.rxjava3.schedulers.Schedulers
import mappers.ResultMapper
import paymentui.PaymentViewHost
import resources.DrawableLoader
import subscribers.SubscribeAction
import support.requiresNoPayment
import transforms.BasketMapper
import views.PayButtonView
import wallet.PayClient
import app.purchase.StandardSecurePaymentLookup
import io.reactivex.rxjava3.functions.Function

class GooglePayPaymentMethod(
    val context: Context,
    val stripe: Stripe,
    val config: PaymentSdkHolder,
) : PaymentMethodProvider {

    /**
     * Built on first access, so the factory is only created once createView needs it.
     */
    val jsonFactory by lazy {
        GooglePayJsonFactory(context)
    }

    val paymentsClient: PayClient

    /**
     * Runs during construction, so config.paymentConfig must already be usable; the environment
     * value given to the Wallet options depends only on useTestEnvironment.
     */
    init {
        val optionsBuilder = Wallet.WalletOptions.Builder()
        val environment = when (config.paymentConfig.useTestEnvironment) {
            true -> 3
            false -> 1
        }
        optionsBuilder.setEnvironment(environment)
        val options = optionsBuilder.build()
        paymentsClient = Wallet.getPaymentsClient(context, options)
    }

    override val provider: String = "stripe"
    override val type: String = "GooglePay"

    val json = JsonUtxDefaults.defaultJson

    override val icon: Drawable get() {
        return DrawableLoader.getDrawable(context, 2131231072)
    }

    override val displayFormat: String get() {
        return "%s"
    }

    override fun isAvailable(): Single<Boolean> {
        return SingleCreate(SubscribeAction(18, this))
    }

    override fun createView(
        context: Context,
        paymentMethodModel: PaymentMethodModel,
        basketModel: BasketModel,
        paymentOptionId: PaymentViewHost,
    ): View {
        val cardPaymentView = PayButtonView(context)
        // Asks for a ready-to-pay request with credit cards allowed and no billing address
        // parameters, then keeps only its allowedPaymentMethods array, whose JSON text configures
        // the button.
        val allowedPaymentMethods = jsonFactory
            .createIsReadyToPayRequest(
                billingAddressParameters = null,
                allowCreditCards = true,
            )
            .getJSONArray("allowedPaymentMethods")
        cardPaymentView.setAllowedPaymentMethods(allowedPaymentMethods.toString())
        return cardPaymentView
    }

    override fun startSession(
        paymentDefinitionId: String,
        intent: Intent?,
        callback: (String) -> Single<*>,
    ): Single<AuthorisationResult> {
        return Single.just(AuthorisationResult("", null, null))
    }

    override fun authorize(
        paymentMethodModel: PaymentMethodModel,
        basketModel: BasketModel,
        paymentClient: StandardSecurePaymentLookup,
        intent: Intent?,
    ): Single<Any> {
        // The no-payment check comes first, so a basket needing no payment is authorised with an
        // empty key even when a result intent is present.
        return when {
            requiresNoPayment(basketModel) -> {
                Single.just(Authorised(""))
            }
            intent != null -> {
                val scheduler = Schedulers.io()
                // The callable and the mapping after it both run on the IO scheduler, and
                // ClientSecretMapper wraps the callable's string result in Authorised.
                SingleFromCallable(IntentCallable(intent, 10, this))
                    .subscribeOn(scheduler)
                    .observeOn(scheduler)
                    .map(ClientSecretMapper as Function<Any, Any>)
            }
            else -> {
                val basketId = basketModel.basketId
                // The lookup receives the method's provider, its id and the basket id, with both
                // trailing arguments null; the cast lets the following map steps chain on
                // Single<Any>.
                @Suppress("UNCHECKED_CAST")
                (paymentClient.invoke(
                    paymentMethodModel.provider,
                    paymentMethodModel.paymentMethodId,
                    basketId,
                    null,
                    null,
                ) as Single<Any>)
                    .map(ResultMapper(8, this))
                    .map(BasketMapper(this, 27, basketModel))
            }
        }
    }

}
