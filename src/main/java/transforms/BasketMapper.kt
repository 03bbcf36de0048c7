package transforms

import android.content.Intent
import app.task.GooglePayPaymentMethod
import auth.result.FurtherActionWithIntent
import co.zenbevo.android.lib.payment.stripe.googlepay.StripeGooglePayPaymentActivity
import co.zenbevo.android.lib.payment.stripe.model.StripeSession
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import com.stripe.android.googlepaylauncher.GooglePayEnvironment
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 27: a checkout's Stripe session as the Google Pay screen to run for [basket]
 * (StripeGooglePayPaymentActivity, which pays the session's payment intent through Google Pay):
 * the basket's price, the session's client secret, the environment, country and payee from the
 * payment settings (the session's own country first).
 */
class BasketMapper(val owner: GooglePayPaymentMethod, val kind: Int, val basket: BasketModel) : Function<Any, Any> {
    override fun apply(value: Any): Any {
        check(kind == 27) { "BasketMapper kind $kind is not used by the app" }
        val session = value as StripeSession
        val settings = owner.config.paymentConfig
        val price = basket.purchasePrice.grossAmount
        val intent = Intent(owner.context, StripeGooglePayPaymentActivity::class.java)
        intent.putExtra("STRIPE_GOOGLE_PAY_COST", price.unitValue)
        intent.putExtra("STRIPE_GOOGLE_PAY_CURRENCY_CODE", price.currency.code)
        intent.putExtra(
            "STRIPE_GOOGLE_PAY_ENVIRONMENT",
            if (settings.stripeGooglePayTestEnvironment) GooglePayEnvironment.Test else GooglePayEnvironment.Production
        )
        intent.putExtra("STRIPE_CLIENT_SECRET", session.clientSecret)
        intent.putExtra("STRIPE_GOOGLE_PAY_COUNTRY_CODE", session.countryCode ?: basket.countryCode ?: settings.defaultCountryCode)
        intent.putExtra("STRIPE_GOOGLE_PAY_MERCHANT_NAME", settings.fullPayeeName)
        return FurtherActionWithIntent(intent)
    }
}
