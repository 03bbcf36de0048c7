package auth.result

/** A payment handler (paymentmethods.PaymentProvider), as a handler list holds and matches it. */
typealias ProviderIndex = paymentmethods.PaymentProvider
