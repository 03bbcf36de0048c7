package app.providers2

/** The payment handler group that the checkout collects (paymentmethods.PaymentHandler) under the name the payment module binds. */
typealias ProviderClient = paymentmethods.PaymentHandler
