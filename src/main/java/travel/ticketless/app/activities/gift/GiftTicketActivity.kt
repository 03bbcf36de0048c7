package travel.ticketless.app.activities.gift

/** GiftTicketActivity under the name its importers use. */
typealias GiftTicketActivity = travel.nornerio.app.activities.gift.GiftTicketActivity
