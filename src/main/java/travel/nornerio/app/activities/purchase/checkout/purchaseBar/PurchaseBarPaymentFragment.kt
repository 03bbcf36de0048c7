package travel.nornerio.app.activities.purchase.checkout.purchaseBar

/** PurchaseBarPaymentFragment under the name its first-commit importers use. */
typealias PurchaseBarPaymentFragment = travel.ticketless.app.activities.purchase.checkout.purchaseBar.PurchaseBarPaymentFragment
