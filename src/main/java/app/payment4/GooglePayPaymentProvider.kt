/*
 * Offers Google Pay as a payment method that is paid through LittlePay. authorize runs in two
 * passes. On the first, the server opens a littlepaypsp session, and its JSON is combined with the
 * cached request parts and the basket price into an intent for LittlePay's wallet screen. On the
 * second, the screen's result intent is passed back in and handed to GooglePayIntentMapper. That
 * mapper reaches LittlePayTokenHandler, which calls paymentFactory to authorize. GooglePayJson
 * supplies the codec and the card request that createView renders.
 */
package app.payment4

import app.account.model.AccountSource2
import app.callbacks2.CallbackDispatcher
import app.payment.PaymentCall
import app.payment.config.PaymentConfigProvider
import app.util2.resolveDrawable
import app.util3.keyOf
import app.util3.loadLogo
import app.util3.sameAs
import app.widget.JsonRenderView
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.view.View
import auth.result.Configured
import auth.result.ImageLoader
import auth.result.PaymentMethod2
import co.zenbevo.android.lib.json_utx.JsonUtxDefaults
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import io.reactivex.rxjava3.core.Single
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject
import kotlinx.serialization.json.add
import app.payment.config.PaymentRemoteConfig
import co.zenbevo.android.lib.payment.littlepay.wallet.impl.LittlePayWalletPaymentActivity
import co.zenbevo.android.lib.payment.littlepay.wallet.model.LittlePayWalletPaymentSessionModel
import travel.nornerio.app.R
import app.dispatch4.LambdaDispatcher

class GooglePayPaymentProvider(
    val context: Context,
    val config: PaymentConfigProvider,
    val accountApi: AccountSource2,
    val paymentFactory: LittlePayAuthorizationApi,
) : PaymentMethod2 {

    val json: Json = JsonUtxDefaults.defaultJson

    /**
     * Built once, on the first payment without an existing intent, from config.googlePaySetup.
     * Later calls reuse the same object.
     */
    private val lazyPaymentSdk by lazy { createPaymentSdk(context, config.googlePaySetup) }

    private val lazyLogo by lazy { DefaultImages.payLittlePayAssetLogo }

    override val type: String get() = "GooglePay"

    override val icon: Drawable get() = context.resolveDrawable(R.drawable.ic_method_google_pay)!!

    override val displayFormat: String get() = "%s"

    override val provider: String get() = "littlepaypsp"

    override fun authorize(
        method: PaymentMethodModel,
        basket: BasketModel,
        doPayment: PaymentCall,
        existingIntent: Intent?,
    ): Single<Intent> = when (existingIntent) {
        // With no existing intent, the server opens the session and the result is an intent for
        // the wallet screen. With an existing intent, that intent is treated as the screen's
        // result and is authorized.
        null -> doPayment("littlepaypsp", method.paymentMethodId, basket.basketId, null, null)
            .map { createProviderPayment(it, lazyPaymentSdk) }
            .map { createPaymentIntent(it, basket) }
        else -> Single.just(existingIntent)
            .flatMap(GooglePayIntentMapper(this, method, basket))
    }

    override fun startSession(
        paymentDefinitionId: String,
        existing: Intent?,
        callback: (String) -> Single<*>
    ): Single<Any> {
        // Sets up no session: it returns a Configured with empty values and never calls the
        // callback.
        return Single.just(Configured("", null, null))
    }

    override val key: String get() = keyOf()

    /**
     * Availability comes from a CallbackDispatcher given 3 and this provider. A non-Boolean result
     * fails the cast in map and errors the Single.
     */
    override fun isAvailable(): Single<Boolean> = Single.create(
        CallbackDispatcher(3, this)
    ).map { it as Boolean }

    fun isSameAs(other: PaymentMethod2): Boolean = sameAs(other)

    override fun createView(
        context: Context,
        method: PaymentMethodModel,
        basket: BasketModel,
        dispatcher: (Any?) -> Unit,
    ): View = JsonRenderView(context).apply {
        // The view shows a JSON array with just the card request from GooglePayJson, not the full
        // payment data request.
        setJson(GooglePayJson.json.encodeToString(JsonArray.serializer(), buildJsonArray {
            add(GooglePayJson.buildCardRequest(config.remoteConfig))
        }))
    }

    override fun loadIcon(paymentManager: ImageLoader): Drawable = loadLogo(paymentManager)

    /**
     * The parts of a Google Pay payment data request that stay the same for every payment (API
     * version, LittlePay's card method with the allowed networks and authentication methods, the
     * payee), from the remote config [setup].
     */
    private fun createPaymentSdk(context: Context, setup: PaymentRemoteConfig): JsonObject = buildJsonObject {
        put("apiVersion", 2)
        put("apiVersionMinor", 0)
        putJsonArray("allowedPaymentMethods") {
            addJsonObject {
                put("type", "CARD")
                putJsonObject("parameters") {
                    // Config strings are comma-separated and trimmed, so "PAN_ONLY,
                    // CRYPTOGRAM_3DS" gives two entries. An empty string gives one empty entry.
                    putJsonArray("allowedAuthMethods") { setup.littlePayGooglePayAllowedAuthMethods.split(",").forEach { add(it.trim()) } }
                    putJsonArray("allowedCardNetworks") { setup.littlePayGooglePayAllowedCardNetworks.split(",").forEach { add(it.trim()) } }
                }
                putJsonObject("tokenizationSpecification") {
                    put("type", "PAYMENT_GATEWAY")
                    putJsonObject("parameters") {
                        put("gateway", "littlepay")
                        put("gatewayMerchantId", setup.merchantId)
                    }
                }
            }
        }
        putJsonObject("merchantInfo") {
            put("merchantName", setup.fullPayeeName)
        }
    }

    /** The payment session LittlePay opened ([session], its JSON), with the request parts it pays through. */
    private fun createProviderPayment(session: Any?, sdk: JsonObject): Pair<LittlePayWalletPaymentSessionModel, JsonObject> =
        json.decodeFromString(LittlePayWalletPaymentSessionModel.serializer(), session as String) to sdk

    /**
     * The intent of LittlePay's Google Pay screen for [basket]: the payment data request with the
     * basket's price, and the session id the screen hands back with the wallet's token.
     */
    private fun createPaymentIntent(payment: Pair<LittlePayWalletPaymentSessionModel, JsonObject>, basket: BasketModel): Intent {
        val (session, sdk) = payment
        // toPlainString writes the amount without an exponent, so a value of 1.5E+1 is sent as
        // "15".
        val price = basket.purchasePrice.grossAmount
        // Map plus builds a new map, so the cached lazy request is left unchanged and
        // transactionInfo is added fresh for each payment.
        val request = JsonObject(sdk + ("transactionInfo" to buildJsonObject {
            put("totalPriceStatus", "FINAL")
            put("totalPrice", price.value.toPlainString())
            put("currencyCode", price.currency.code)
            // Falls back to the remote-config default when the basket has no country.
            put("countryCode", basket.countryCode ?: config.remoteConfig.defaultCountryCode)
        }))
        // LittlePayTokenHandler later reads SESSION_ID from the returned intent.
        // GooglePayIntentMapper reads GPAY_TOKEN or STATUS_ERROR from that same intent.
        return Intent(context, LittlePayWalletPaymentActivity::class.java)
            .putExtra("PAYMENT_DATA_REQUEST", json.encodeToString(JsonObject.serializer(), request))
            .putExtra("SESSION_ID", session.sessionId)
    }
}
