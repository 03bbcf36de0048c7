package travel.nornerio.app.activities.ticket.ticketDetails

/** TicketDetailsFragment under the name its importers use. */
typealias TicketDetailsFragment = travel.ticketless.app.activities.ticket.ticketDetails.TicketDetailsFragment
