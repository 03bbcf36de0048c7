package ticketadapter

/** The wallet lists' ticket adapter base, under the name the inbox fragment imports. */
typealias TicketListAdapter = app.tickets.list.TicketListAdapter
