package travel.nornerio.app.activities.ticket.ticketDisplay.navigation

/** TicketNavigationBarFragment under the name its importers use. */
internal typealias TicketNavigationBarFragment = travel.ticketless.app.activities.ticket.ticketDisplay.navigation.TicketNavigationBarFragment
