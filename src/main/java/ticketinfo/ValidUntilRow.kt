package ticketinfo

/** ValidUntilRow under the name its importers use. */
typealias ValidUntilRow = app.ticket.ui.ValidUntilRow
