package ticketinfo

/** MetadataRow under the name its importers use. */
typealias MetadataRow = app.ticket.ui.MetadataRow
