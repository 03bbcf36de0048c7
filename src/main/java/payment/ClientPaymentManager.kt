package payment

/** The payment-method source (auth.result.ImageLoader, the payment-method repository) as the vault's list takes it. */
typealias ClientPaymentManager = auth.result.ImageLoader
