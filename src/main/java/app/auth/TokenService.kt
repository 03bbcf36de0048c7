package app.auth

/** TicketAccount under the name its importers use. */
typealias TokenService = app.auth.TicketAccount
