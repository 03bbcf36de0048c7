package tickets

/** TicketApi under the name its importers use. */
typealias TicketApi = app.api.TicketApi
