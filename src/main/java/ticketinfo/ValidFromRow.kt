package ticketinfo

/** ValidFromRow under the name its importers use. */
typealias ValidFromRow = app.ticket.ui.ValidFromRow
