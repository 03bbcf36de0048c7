package ticketview

/** TicketViewHolder under the name its importers use. */
typealias TicketViewModel = ticket.wallet.TicketViewHolder
