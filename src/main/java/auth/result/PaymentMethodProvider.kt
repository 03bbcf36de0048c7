package auth.result

/** A payment handler (paymentmethods.PaymentProvider): Stripe's Google Pay is one. */
typealias PaymentMethodProvider = paymentmethods.PaymentProvider
