package app.services

/** ItemDispatcher under the name its first-commit importers use. */
typealias TicketServices = app.dispatch.ItemDispatcher
