/*
 * Offers card payment through a Stripe client as a payment provider. Constructing an instance sets
 * Stripe's 3DS2 authentication settings: a toolbar with a localised header at font size 22, and a
 * timeout of 5. Both startSession and authorize branch on a returned Intent. When one is present
 * they only turn it into a result; otherwise they start a new request and pass its output through
 * Stripe step, dispatch and mapping functions. The string "stripe" serves both as the provider
 * name and as the key handed to the authentication context.
 */
package app.payment.stripe

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import app.dispatch.DispatchFunction
import app.mapping.MappingFunction
import app.payment3.PaymentResultCallable
import app.purchase.StandardSecurePaymentLookup
import app.resources.DrawableLoader
import app.util3.BasketUtils
import app.util3.PaymentMethodDefaults
import app.work.DispatchCallable
import auth.result.Authorised
import auth.result.ImageLoader
import paymentmethods.PaymentMethod
import paymentmethods.PaymentProvider
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.Stripe
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import payment.PaymentMethodView
import stripe.StripeCardLauncher
import io.reactivex.rxjava3.functions.Function
import travel.nornerio.app.R
import app.dispatch4.LambdaDispatcher

internal class StripePaymentMethod(
        override val context: Context,
        val stripe: Stripe
) : PaymentProvider, StripeCardLauncher {

    /**
     * PaymentAuthConfig.init sets Stripe's shared configuration, so it is applied again each time
     * an instance is constructed.
     */
    init {
        val builder = PaymentAuthConfig.Stripe3ds2ToolbarCustomization.Builder()
        builder.setHeaderText(context.getString(R.string.stripe_authorization_header))
        val layout = builder.setTextFontSize(22).build()
        val uiTemplate = PaymentAuthConfig.Stripe3ds2UiCustomization.Builder().setToolbarCustomization(layout).build()

        PaymentAuthConfig.init(
                PaymentAuthConfig.Builder()
                        .set3ds2Config(PaymentAuthConfig.Stripe3ds2Config.Builder()
                                .setTimeout(5)
                                .setUiCustomization(uiTemplate)
                                .build())
                        .build()
        )
    }

    private val stripeKey = "stripe"
    private val typeName = "Card"
    val transformer = JsonUtxDefaults.defaultJson

    override val icon: Drawable get() = DrawableLoader.getDrawable(context, R.drawable.ic_paywithcard)

    fun getDisplayName(): String = context.getString(R.string.payment_stripe_wallet_name)

    override val provider: String get() = stripeKey

    override fun isAvailable(): Single<Boolean> = Single.just(true)

    /**
     * The context parameter shadows the class's own context; the attach listener gets the
     * dispatcher with mode 0 and the view itself.
     */
    override fun createView(context: Context, method: PaymentMethodModel, basket: BasketModel, dispatcher: (Any?) -> Unit): View
            = PaymentMethodView(context).apply {
        addOnAttachStateChangeListener(AttachListener(dispatcher, 0, this))

        setPaymentMethodText(method.descriptor)
    }

    fun getPaymentIcon(paymentManager: ImageLoader) = loadIcon(paymentManager)

    override fun startSession(
            paymentDefinitionId: String,
            intent: Intent?,
            authContext: (String) -> Single<*>
    ): Single<*> {
        // A non-null intent carries the result of an earlier step, so no new authentication
        // context is requested.
        if (intent != null) {
            return Single.fromCallable(PaymentResultCallable(1, intent))
        }
        return authContext(stripeKey)
                .map(StripeStepFactory(this, 0))
                .map(DispatchFunction(16, this))
    }

    override val type: String
        get() = typeName

    override fun authorize(
            method: PaymentMethodModel,
            basket: BasketModel,
            execution: StandardSecurePaymentLookup,
            intent: Intent?
    ): Single<Any> {

        // An empty basket is authorised at once with an empty string, and the lookup is never
        // invoked.
        return when (BasketUtils.isBasketEmpty(basket)) {
            true -> Single.just(Authorised(""))
            false -> {
                if (intent != null) {
                    Single.fromCallable(DispatchCallable(intent, 8, this))
                            .subscribeOn(Schedulers.io())
                            .map(IntentResultMapper)
                } else {
                    // subscribeOn at the end of the chain still makes the subscription to the
                    // lookup's Single, and so every mapping below, run on the io scheduler.
                    execution.invoke(method.provider, method.paymentMethodId, basket.basketId, null, null)
                            .map(MappingFunction(24, this))
                            .flatMap(StripeStepFactory(this, 1) as Function<Any, Single<Any>>)
                            .map(AuthorisationMapper(this))
                            .subscribeOn(Schedulers.io())
                }
            }
        }
    }

    /**
     * Two methods match when their key values are equal, whatever their instances.
     */
    fun isSameMethod(other: PaymentMethod) = key == other.key
}
