package wallet

/** The wallet's ticket list adapter, under the name the list fragment imports. */
typealias TicketsAdapter = app.tickets.list.TicketListAdapter
