package travel.ticketless.app.activities.ticket

/** TicketActivity under the name its importers use. */
typealias TicketActivity = travel.nornerio.app.activities.ticket.TicketActivity
