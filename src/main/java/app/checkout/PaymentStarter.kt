package app.checkout

/** StandardSecurePaymentLookup under the name its first-commit importers use. */
typealias PaymentStarter = app.purchase.StandardSecurePaymentLookup
