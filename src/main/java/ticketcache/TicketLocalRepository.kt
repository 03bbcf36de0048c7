package ticketcache

/** The client configuration (served as storage.TicketStorage) as the ticket manager takes it. */
typealias TicketLocalRepository = app.config4.AppClientConfig
