package ticketpass

/** TicketViewHolder under the name its importers use. */
typealias TicketPassModel = app.wallet.expired.TicketViewHolder
