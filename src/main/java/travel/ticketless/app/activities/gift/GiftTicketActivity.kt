package travel.ticketless.app.activities.gift

/** GiftTicketActivity under the name its first-commit importers use. */
typealias GiftTicketActivity = travel.nornerio.app.activities.gift.GiftTicketActivity
