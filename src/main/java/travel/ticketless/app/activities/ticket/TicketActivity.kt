package travel.ticketless.app.activities.ticket

/** TicketActivity under the name its first-commit importers use. */
typealias TicketActivity = travel.nornerio.app.activities.ticket.TicketActivity
