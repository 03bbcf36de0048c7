package travel.nornerio.app.activities.purchase.checkout.purchaseBar

/** PurchaseBarSignInFragment under the name its first-commit importers use. */
typealias PurchaseBarSignInFragment = travel.ticketless.app.activities.purchase.checkout.purchaseBar.PurchaseBarSignInFragment
