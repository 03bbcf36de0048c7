package travel.nornerio.app.activities.purchase.checkout.purchaseBar

/** PurchaseBarSignInFragment under the name its importers use. */
typealias PurchaseBarSignInFragment = travel.ticketless.app.activities.purchase.checkout.purchaseBar.PurchaseBarSignInFragment
