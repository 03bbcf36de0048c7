package travel.nornerio.app.activities.ticket.ticketDisplay.title

/** TicketTitleFragment under the name its importers use. */
typealias TicketTitleFragment = travel.ticketless.app.activities.ticket.ticketDisplay.title.TicketTitleFragment
