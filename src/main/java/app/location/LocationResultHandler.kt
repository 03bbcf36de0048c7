package app.location

/** TicketingTypeProvider under the name its first-commit importers use. */
typealias LocationResultHandler = ticketingtype.TicketingTypeProvider
