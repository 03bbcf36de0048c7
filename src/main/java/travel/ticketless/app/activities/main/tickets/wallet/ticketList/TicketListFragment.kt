package travel.ticketless.app.activities.main.tickets.wallet.ticketList

/** TicketListFragment under the name its importers use. */
typealias TicketListFragment = travel.nornerio.app.activities.main.tickets.wallet.ticketList.TicketListFragment
