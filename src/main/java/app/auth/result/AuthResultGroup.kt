package app.auth.result

/** One payment SDK's group of handlers (paymentmethods.PaymentHandler), as the payment-method repository collects them. */
typealias AuthResultGroup = paymentmethods.PaymentHandler
