package app.auth

/** TicketAccount under the name its first-commit importers use. */
typealias TokenService = app.auth.TicketAccount
