package ticketsource

/** TicketSource under the name its first-commit importers use. */
typealias TicketSource = app.tickets3.TicketSource
