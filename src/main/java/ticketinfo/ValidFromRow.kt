package ticketinfo

/** ValidFromRow under the name its first-commit importers use. */
typealias ValidFromRow = app.ticket.ui.ValidFromRow
