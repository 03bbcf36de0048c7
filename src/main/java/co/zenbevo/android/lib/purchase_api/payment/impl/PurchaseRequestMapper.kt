package co.zenbevo.android.lib.purchase_api.payment.impl

/** PaymentSessionMapper under the name the payment vault's view model calls it. */
typealias PurchaseRequestMapper = PaymentSessionMapper
