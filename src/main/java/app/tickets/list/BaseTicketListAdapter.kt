package app.tickets.list

/** TicketListAdapter under the name its importers use. */
typealias BaseTicketListAdapter = app.tickets.list.TicketListAdapter
