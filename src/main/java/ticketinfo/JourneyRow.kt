package ticketinfo

/** JourneyRow under the name its importers use. */
typealias JourneyRow = app.ticket.ui.JourneyRow
