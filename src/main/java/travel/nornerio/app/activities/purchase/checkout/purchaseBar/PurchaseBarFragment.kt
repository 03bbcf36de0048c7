package travel.nornerio.app.activities.purchase.checkout.purchaseBar

/** PurchaseBarFragment under the name its importers use. */
typealias PurchaseBarFragment = travel.ticketless.app.activities.purchase.checkout.purchaseBar.PurchaseBarFragment
