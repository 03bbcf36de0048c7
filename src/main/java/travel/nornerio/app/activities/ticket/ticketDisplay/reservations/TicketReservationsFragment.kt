package travel.nornerio.app.activities.ticket.ticketDisplay.reservations

/** TicketReservationsFragment under the name its importers use. */
internal typealias TicketReservationsFragment = travel.ticketless.app.activities.ticket.ticketDisplay.reservations.TicketReservationsFragment
