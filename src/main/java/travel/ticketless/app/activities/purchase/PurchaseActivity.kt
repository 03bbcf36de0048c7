package travel.ticketless.app.activities.purchase

/** PurchaseActivity under the name its first-commit importers use. */
typealias PurchaseActivity = travel.nornerio.app.activities.purchase.PurchaseActivity
