package ticketinfo

/** DeviceRow under the name its first-commit importers use. */
typealias DeviceRow = app.ticket.ui.DeviceRow
