package ticketinfo

/** ZonesRow under the name its first-commit importers use. */
typealias ZonesRow = app.ticket.ui.ZonesRow
