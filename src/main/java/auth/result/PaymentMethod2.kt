package auth.result

/** A payment handler (paymentmethods.PaymentProvider): LittlePay's Google Pay is one. */
typealias PaymentMethod2 = paymentmethods.PaymentProvider
