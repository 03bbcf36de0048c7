package travel.nornerio.app.activities.main.tickets.wallet.ticketList.active

/** ActiveTicketListFragment under the name its importers use. */
typealias ActiveTicketListFragment = travel.ticketless.app.activities.main.tickets.wallet.ticketList.active.ActiveTicketListFragment
