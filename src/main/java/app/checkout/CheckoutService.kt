package app.checkout

/** PurchaseService under the name its importers use. */
typealias CheckoutService = purchase.PurchaseService
