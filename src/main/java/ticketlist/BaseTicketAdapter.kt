package ticketlist

/** The wallet lists' ticket adapter base, under the name the inbox adapter imports. */
typealias BaseTicketAdapter = app.tickets.list.TicketListAdapter
