package ticketdisplay

/** TicketViewModel under the name its first-commit importers use. */
typealias TicketDisplayViewModel = app.ticketing.TicketViewModel
