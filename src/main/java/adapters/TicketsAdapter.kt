package adapters

/** The wallet lists' ticket adapter ([app.tickets.list.TicketListAdapter]) under the name the active ticket list imports. */
typealias TicketsAdapter = app.tickets.list.TicketListAdapter
