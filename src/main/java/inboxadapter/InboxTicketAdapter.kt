package inboxadapter

/** The inbox list's adapter (the one InboxTicketListFragmentFactory resolves), under the name its fragment imports. */
typealias InboxTicketAdapter = inbox.TicketListAdapter
