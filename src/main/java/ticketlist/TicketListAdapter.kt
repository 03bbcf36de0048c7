package ticketlist

/** The inbox ticket list's adapter (componentHolder, item dispatcher, clock), under the name its Koin factories import. */
typealias TicketListAdapter = inbox.TicketListAdapter
