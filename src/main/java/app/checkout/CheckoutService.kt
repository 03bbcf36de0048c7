package app.checkout

/** PurchaseService under the name its first-commit importers use. */
typealias CheckoutService = purchase.PurchaseService
