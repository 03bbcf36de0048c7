package travel.nornerio.app.activities.ticket.ticketDisplay.info

/** TicketInfoFragment under the name its importers use. */
typealias TicketInfoFragment = travel.ticketless.app.activities.ticket.ticketDisplay.info.TicketInfoFragment
