package travel.nornerio.app.activities.main.tickets.wallet.ticketList.expired

/** ExpiredTicketListFragment under the name its importers use. */
typealias ExpiredTicketListFragment = travel.ticketless.app.activities.main.tickets.wallet.ticketList.expired.ExpiredTicketListFragment
