package travel.nornerio.app.activities.purchase.checkout.purchaseBar

/** PurchaseBarConfirmEmailFragment under the name its importers use. */
typealias PurchaseBarConfirmEmailFragment = travel.ticketless.app.activities.purchase.checkout.purchaseBar.PurchaseBarConfirmEmailFragment
