/*
 * Given a UserToken, requests a payment session from the captured provider, sending the payment
 * method, basket id and both optional options in one request model, authorised by the token's
 * access token.
 */
package purchase

import app.account.model.UserToken

import co.zenbevo.android.lib.purchase_api.impl.PurchaseManager
import co.zenbevo.android.lib.purchase_api.model.request.PaymentSessionRequestModel

internal class PaymentSessionLambda (private val service: PurchaseManager, private val provider: String, private val paymentMethodId: String, private val basketId: String, private val firstOption: String?, private val secondOption: String?) : Function1<Any, Any> {
    override fun invoke(p1: Any) = service.purchaseService.createPaymentSession((p1 as UserToken).token.accessToken, provider, PaymentSessionRequestModel(paymentMethodId, basketId, firstOption, secondOption))
}
