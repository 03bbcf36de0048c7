package storage

/** The client configuration as the tickets module serves it. */
typealias TicketStorage = app.config4.AppClientConfig
