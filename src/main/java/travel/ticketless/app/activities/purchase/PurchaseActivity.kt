package travel.ticketless.app.activities.purchase

/** PurchaseActivity under the name its importers use. */
typealias PurchaseActivity = travel.nornerio.app.activities.purchase.PurchaseActivity
