package travel.nornerio.app.activities.purchase.checkout.purchaseBar

/** PurchaseBarAddFragment under the name its importers use. */
typealias PurchaseBarAddFragment = travel.ticketless.app.activities.purchase.checkout.purchaseBar.PurchaseBarAddFragment
