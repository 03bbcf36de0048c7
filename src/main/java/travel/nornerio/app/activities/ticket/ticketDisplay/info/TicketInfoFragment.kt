package travel.nornerio.app.activities.ticket.ticketDisplay.info

/** TicketInfoFragment under the name its first-commit importers use. */
typealias TicketInfoFragment = travel.ticketless.app.activities.ticket.ticketDisplay.info.TicketInfoFragment
