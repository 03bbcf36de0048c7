package app.tickets.list

/** TicketListAdapter under the name its first-commit importers use. */
typealias BaseTicketListAdapter = app.tickets.list.TicketListAdapter
