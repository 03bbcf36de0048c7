package app.checkout

/** StandardSecurePaymentLookup under the name its importers use. */
typealias PaymentStarter = app.purchase.StandardSecurePaymentLookup
