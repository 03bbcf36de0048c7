package app.tickets.active

/** The wallet ticket list adapter (full rows for type 0, placeholders otherwise), under the name the MainActivity scope registers for the active list. */
typealias ActiveTicketAdapter = ticket.wallet.TicketListAdapter
