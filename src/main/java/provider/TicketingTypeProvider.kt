package provider

/** TicketingTypeProvider under the name its first-commit importers use. */
typealias TicketingTypeProvider = ticketingtype.TicketingTypeProvider
