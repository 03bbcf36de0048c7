package ticketinfo

/** NotesRow under the name its first-commit importers use. */
typealias NotesRow = app.ticket.ui.NotesRow
