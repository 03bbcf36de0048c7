package provider

/** TicketingTypeProvider under the name its importers use. */
typealias TicketingTypeProvider = ticketingtype.TicketingTypeProvider
