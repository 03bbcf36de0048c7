package app.location

/** TicketingTypeProvider under the name its importers use. */
typealias LocationResultHandler = ticketingtype.TicketingTypeProvider
