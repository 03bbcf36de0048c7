package ticketui

/** Details under the name its first-commit importers use. */
typealias TicketUiState = wallet.Details
