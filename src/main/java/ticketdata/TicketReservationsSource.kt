package ticketdata

/** The ticket's reservations source ([app.ticketing.TicketInfoStore]), as the ticket module asks Koin for it. */
typealias TicketReservationsSource = app.ticketing.TicketInfoStore
