package tickets

/** TicketViewHolder under the name its first-commit importers use. */
typealias TicketViewHolder = ticket.wallet.TicketViewHolder
