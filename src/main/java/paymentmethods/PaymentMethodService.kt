package paymentmethods

/** The registry of payment handlers: finds the one that pays with a payment method. */
interface PaymentMethodService {
    /** The handler of [method], or null when none handles it. */
    fun find(method: PaymentMethod): PaymentProvider?
}
