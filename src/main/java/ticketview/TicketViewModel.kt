package ticketview

/** TicketViewHolder under the name its first-commit importers use. */
typealias TicketViewModel = ticket.wallet.TicketViewHolder
