package travel.nornerio.app.activities.purchase.checkout.purchaseBar

/** PurchaseBarFragment under the name its first-commit importers use. */
typealias PurchaseBarFragment = travel.ticketless.app.activities.purchase.checkout.purchaseBar.PurchaseBarFragment
