package app.tickets

/** AppClientConfig under the name its first-commit importers use. */
typealias TicketStore = app.config4.AppClientConfig
