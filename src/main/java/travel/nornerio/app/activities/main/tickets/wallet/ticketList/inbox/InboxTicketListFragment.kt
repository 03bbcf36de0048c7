package travel.nornerio.app.activities.main.tickets.wallet.ticketList.inbox

/** InboxTicketListFragment under the name its importers use. */
typealias InboxTicketListFragment = travel.ticketless.app.activities.main.tickets.wallet.ticketList.inbox.InboxTicketListFragment
