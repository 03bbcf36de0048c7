package app.tickets

/** TicketValidator under the name its importers use. */
typealias TicketValidator = validation.TicketValidator
