package travel.nornerio.app.activities.purchase.gifting

/** GiftingFragment under the name its importers use. */
typealias GiftingFragment = travel.ticketless.app.activities.purchase.gifting.GiftingFragment
