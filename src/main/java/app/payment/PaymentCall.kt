package app.payment

/** Opens a payment session for a checkout (the purchase manager's getPaymentSession). */
typealias PaymentCall = app.purchase.StandardSecurePaymentLookup
