package ticketui

/** Details under the name its importers use. */
typealias TicketUiState = wallet.Details
