package travel.nornerio.app.activities.purchase.checkout

/** PriceBreakdownAdapter under the name its first-commit importers use. */
typealias CheckoutAdapter = checkout.PriceBreakdownAdapter
