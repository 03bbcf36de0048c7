package ticketdisplay

/** TicketViewModel under the name its importers use. */
typealias TicketDisplayViewModel = app.ticketing.TicketViewModel
