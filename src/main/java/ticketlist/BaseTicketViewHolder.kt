package ticketlist

/** The wallet list's ticket row base (adapter, view; ticketItem, ticket, clicks). */
typealias BaseTicketViewHolder = app.tickets.list.TicketViewHolder
