package ticketsource

/**
 * The active ticket list's price source under the name its importers use: the app's
 * resource provider, which the list's buy-again row formats the variant's price with
 * (ticket.wallet.ActiveTicketListHandler; the fragment uses it for nothing else).
 */
typealias TicketSource = app.resources.ResourceProvider
