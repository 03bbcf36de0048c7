package ticketinfo

/** NotesRow under the name its importers use. */
typealias NotesRow = app.ticket.ui.NotesRow
