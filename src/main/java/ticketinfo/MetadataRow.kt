package ticketinfo

/** MetadataRow under the name its first-commit importers use. */
typealias MetadataRow = app.ticket.ui.MetadataRow
