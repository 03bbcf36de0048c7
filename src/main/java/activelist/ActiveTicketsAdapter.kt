package activelist

/**
 * The active ticket list's adapter: a wallet ticket adapter ([app.tickets.list.TicketListAdapter]) whose
 * rows' actions and ticket positions the active list reads.
 */
typealias ActiveTicketsAdapter = app.tickets.list.TicketListAdapter
