package ticketinfo

/** ZonesRow under the name its importers use. */
typealias ZonesRow = app.ticket.ui.ZonesRow
