package tickets

/** TicketViewHolder under the name its importers use. */
typealias TicketViewHolder = ticket.wallet.TicketViewHolder
