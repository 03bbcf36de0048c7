package activetickets

/** The active ticket list's adapter (component holder, item dispatcher, clock), as the main scope registers it (app.tickets.active.ActiveTicketAdapter). */
typealias ActiveTicketListAdapter = ticket.wallet.TicketListAdapter
