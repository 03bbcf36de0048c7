package app.task

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import apiclient.ClientSettings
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
import wallet.ApiRegistry
import wallet.PayClient
import wallet.PayOptions
import walletsetup.OptionsBuilder

class GooglePayPaymentMethod(
    val context: Context,
    val stripe: Stripe,
    val config: PaymentSdkHolder,
) : PaymentMethodProvider {

    /**
     * Built on first use, so the factory is not created unless createView runs.
     */
    val jsonFactory by lazy {
        GooglePayJsonFactory(context)
    }

    val paymentsClient: PayClient

    init {
        val optionsBuilder = OptionsBuilder(10)
        // The environment is read once at construction: 3 when useTestEnvironment is set,
        // otherwise 1. Later changes to config do not reach this client.
        val environment = when (config.paymentConfig.useTestEnvironment) {
            true -> 3
            false -> 1
        }
        optionsBuilder.setEnvironment(environment)
        val options = PayOptions(optionsBuilder)
        paymentsClient = PayClient(context, null, ApiRegistry.WALLET, options, ClientSettings.DEFAULT)
    }

    override val providerName: String = "stripe"
    override val type: String = "GooglePay"

    val json = JsonUtxDefaults.defaultJson

    override fun getIcon(): Drawable {
        return DrawableLoader.getDrawable(context, 2131231072)
    }

    override fun getLabelFormat(): String {
        return "%s"
    }

    override fun checkReady(): Single<Boolean> {
        // Rx create is lazy: the readiness check runs only when the Single is subscribed.
        return SingleCreate(SubscribeAction(18, this))
    }

    override fun createView(
        context: Context,
        paymentMethodModel: PaymentMethodModel,
        basketModel: BasketModel,
        paymentOptionId: PaymentViewHost?,
    ): View {
        val cardPaymentView = PayButtonView(context)
        // Only the allowedPaymentMethods array of the ready request reaches the button, as a JSON
        // string, with cards allowed and no billing address.
        val allowedPaymentMethods = jsonFactory
            .createIsReadyToPayRequest(
                billingAddressParameters = null,
                allowCreditCards = true,
            )
            .getJSONArray("allowedPaymentMethods")
        cardPaymentView.setAllowedPaymentMethods(allowedPaymentMethods.toString())
        return cardPaymentView
    }

    override fun authorize(
        paymentDefinitionId: String,
        intent: Intent?,
        callback: ((Any?) -> Unit)?,
    ): Single<AuthorisationResult> {
        return Single.just(AuthorisationResult("", null, null))
    }

    override fun requestPayment(
        paymentMethodModel: PaymentMethodModel,
        basketModel: BasketModel,
        paymentClient: (Any?, Any?, Any?, Any?, Any?) -> Any?,
        intent: Intent?,
    ): Single<Authorised> {
        // Order matters: a basket needing no payment returns Authorised("") even when an intent is
        // present.
        return when {
            requiresNoPayment(basketModel) -> {
                Single.just(Authorised(""))
            }
            // With an intent, the secret is taken from it and paymentClient is never called.
            intent != null -> {
                val scheduler = Schedulers.io()
                SingleFromCallable(IntentCallable(intent, 10, this))
                    .i(scheduler)
                    .f(scheduler)
                    .e(ClientSecretMapper)
            }
            else -> {
                val basketId = basketModel.basketId
                // Only the Single type is checked at runtime; any other return value throws
                // ClassCastException.
                @Suppress("UNCHECKED_CAST")
                (paymentClient.invoke(
                    paymentMethodModel.providerId,
                    paymentMethodModel.paymentMethodId,
                    basketId,
                    null,
                    null,
                ) as Single<Any>)
                    .e(ResultMapper(8, this))
                    .e(BasketMapper(this, 27, basketModel))
            }
        }
    }

}
