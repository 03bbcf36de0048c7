package travel.ticketless.app.activities.main.tickets

/** TicketsFragment under the name its first-commit importers use. */
typealias TicketsFragment = travel.nornerio.app.activities.main.tickets.TicketsFragment
