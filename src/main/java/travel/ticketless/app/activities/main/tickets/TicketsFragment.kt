package travel.ticketless.app.activities.main.tickets

/** TicketsFragment under the name its importers use. */
typealias TicketsFragment = travel.nornerio.app.activities.main.tickets.TicketsFragment
