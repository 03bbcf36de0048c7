package travel.nornerio.app.activities.purchase.checkout.purchaseBar

/** PurchaseBarPaymentFragment under the name its importers use. */
typealias PurchaseBarPaymentFragment = travel.ticketless.app.activities.purchase.checkout.purchaseBar.PurchaseBarPaymentFragment
