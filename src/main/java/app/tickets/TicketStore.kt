package app.tickets

/** AppClientConfig under the name its importers use. */
typealias TicketStore = app.config4.AppClientConfig
