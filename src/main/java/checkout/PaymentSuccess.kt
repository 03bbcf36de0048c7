/*
 * Payment result carrying the payment method used, which may be null; toString prints it under the
 * short name Success.
 */
package checkout

import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel

data class PaymentSuccess(
        val paymentMethod: PaymentMethodModel?
) : ResultBase() {

    override fun toString(): String {
        return "Success(paymentMethod=$paymentMethod)"
    }
}
