package auth.result

/** A payment handler (paymentmethods.PaymentProvider), as a handler list hands it out. */
typealias Provider = paymentmethods.PaymentProvider
