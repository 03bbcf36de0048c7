package auth.result

import co.zenbevo.android.lib.purchase_api.payment.model.PaymentMethodModel
import paymentmethods.PaymentMethodService

/**
 * The payment handlers of the app ([handlers], the registry Koin serves), looked up for a saved
 * payment method: [resolve] gives the handler that pays with it, or null when the app has none.
 */
class PaymentMethodResolvers(private val handlers: PaymentMethodService) {
    fun resolve(method: PaymentMethodModel) = handlers.find(method)
}
