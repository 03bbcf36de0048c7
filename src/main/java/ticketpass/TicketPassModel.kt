package ticketpass

/** TicketViewHolder under the name its first-commit importers use. */
typealias TicketPassModel = app.wallet.expired.TicketViewHolder
