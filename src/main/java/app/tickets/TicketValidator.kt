package app.tickets

/** TicketValidator under the name its first-commit importers use. */
typealias TicketValidator = validation.TicketValidator
