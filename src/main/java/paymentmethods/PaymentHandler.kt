package paymentmethods

/**
 * The payment handlers of one payment SDK (Stripe's, LittlePay's), as Koin serves each group; the
 * registry (PaymentMethodService) looks through every group.
 */
interface PaymentHandler : List<PaymentProvider> {
    /** The handler of [method] in this group, or null when none of them pays with it. */
    fun find(method: PaymentMethod): PaymentProvider?
}
