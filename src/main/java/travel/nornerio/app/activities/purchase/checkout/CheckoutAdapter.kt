package travel.nornerio.app.activities.purchase.checkout

/** PriceBreakdownAdapter under the name its importers use. */
typealias CheckoutAdapter = checkout.PriceBreakdownAdapter
