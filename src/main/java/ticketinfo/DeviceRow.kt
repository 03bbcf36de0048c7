package ticketinfo

/** DeviceRow under the name its importers use. */
typealias DeviceRow = app.ticket.ui.DeviceRow
