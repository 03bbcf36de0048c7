package app.auth.result

/** One payment handler of a group (paymentmethods.PaymentProvider). */
typealias AuthResultItem = paymentmethods.PaymentProvider
