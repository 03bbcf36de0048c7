package ticketinfo

/** JourneyRow under the name its first-commit importers use. */
typealias JourneyRow = app.ticket.ui.JourneyRow
