package tickets

/** TicketApi under the name its first-commit importers use. */
typealias TicketApi = app.api.TicketApi
