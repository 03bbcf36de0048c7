package ticketinfo

/** ValidUntilRow under the name its first-commit importers use. */
typealias ValidUntilRow = app.ticket.ui.ValidUntilRow
