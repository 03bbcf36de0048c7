package travel.nornerio.app.activities.purchase.postPurchase

/** PostPurchaseFragment under the name its importers use. */
typealias PostPurchaseFragment = travel.ticketless.app.activities.purchase.postPurchase.PostPurchaseFragment
