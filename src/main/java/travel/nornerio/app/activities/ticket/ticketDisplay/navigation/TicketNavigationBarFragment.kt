package travel.nornerio.app.activities.ticket.ticketDisplay.navigation

/** TicketNavigationBarFragment under the name its first-commit importers use. */
internal typealias TicketNavigationBarFragment = travel.ticketless.app.activities.ticket.ticketDisplay.navigation.TicketNavigationBarFragment
