package travel.nornerio.app.activities.purchase.postPurchase

/** PostPurchaseFragment under the name its first-commit importers use. */
typealias PostPurchaseFragment = travel.ticketless.app.activities.purchase.postPurchase.PostPurchaseFragment
