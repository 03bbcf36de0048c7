package travel.nornerio.app.activities.ticket.ticketDisplay

/** TicketDisplayFragment under the name its importers use. */
typealias TicketDisplayFragment = travel.ticketless.app.activities.ticket.ticketDisplay.TicketDisplayFragment
