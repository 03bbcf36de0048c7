package app.tickets.inbox

/** The inbox list's adapter, under the name the MainActivity scope registers. */
typealias InboxTicketAdapter = inboxadapter.InboxTicketAdapter
