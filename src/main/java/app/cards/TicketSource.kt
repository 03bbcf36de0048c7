package app.cards

/** TicketSource under the name its importers use. */
typealias TicketSource = app.tickets3.TicketSource
