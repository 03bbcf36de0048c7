package providers

import paymentmethods.PaymentHandler
import paymentmethods.PaymentMethod
import paymentmethods.PaymentProvider

/**
 * One payment SDK's handlers (LittlePay's, Stripe's), in the order the definition lists them; read
 * only, and the list is not copied.
 */
class ReadOnlyProviderList(private val providers: List<PaymentProvider>) :
    PaymentHandler, List<PaymentProvider> by providers {

    /** The first handler that pays with [method] (same key: provider and type), or null. */
    override fun find(method: PaymentMethod): PaymentProvider? = providers.firstOrNull { it.key == method.key }
}
