package app.services

/** ItemDispatcher under the name its importers use. */
typealias TicketServices = app.dispatch.ItemDispatcher
