/*
 * Authorizes a Google Pay payment with the server once a user token is available. It combines the
 * session id from the wallet result intent, the encoded wallet token, the payment method and the
 * basket into one request. It returns paymentFactory's Completable under the user's bearer header.
 */
package app.payment4

import android.content.Intent
import app.account.model.UserToken
import co.zenbevo.android.lib.payment.littlepay.wallet.model.LittlePayWalletAuthorizationRequest
import co.zenbevo.android.lib.purchase_api.model.BasketModel
import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import io.reactivex.rxjava3.core.Completable
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

class LittlePayTokenHandler(
    val owner: GooglePayPaymentProvider,
    val intent: Intent,
    val payload: String,
    val method: PaymentMethodModel,
    val basket: BasketModel,
) : (UserToken) -> Completable {

    @OptIn(ExperimentalEncodingApi::class)
    override fun invoke(token: UserToken): Completable {
        val authToken = token.token.getBearerHeader()
        // Throws if the intent lacks SESSION_ID, so the handler fails before any request is made.
        val sessionId = intent.getStringExtra("SESSION_ID")!!
        // The token's UTF-8 bytes are Base64-encoded, so a payload "ab" becomes "YWI=".
        val encodedPayload = Base64.encode(payload.toByteArray())

        val paymentPayload = LittlePayWalletAuthorizationRequest(
            sessionId,
            encodedPayload,
            method.paymentMethodId,
            basket.basketId,
        )

        return owner.paymentFactory.authorize(
            authToken,
            "littlepaypsp",
            paymentPayload,
        )
    }
}
