package ticketing

/** TicketingTypeProvider under the name its first-commit importers use. */
typealias TicketingTypeProvider = ticketingtype.TicketingTypeProvider
