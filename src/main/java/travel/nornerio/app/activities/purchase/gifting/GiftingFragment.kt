package travel.nornerio.app.activities.purchase.gifting

/** GiftingFragment under the name its first-commit importers use. */
typealias GiftingFragment = travel.ticketless.app.activities.purchase.gifting.GiftingFragment
