package travel.nornerio.app.activities.ticket.ticketDisplay.navigation

/** TicketNavigationBarFragment under the name its first-commit importers use. */
typealias TicketNavigationBarFragment = travel.ticketless.app.activities.ticket.ticketDisplay.navigation.TicketNavigationBarFragment
