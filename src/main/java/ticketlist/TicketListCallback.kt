package ticketlist

/** The (action, ticket id) callback that scrolls the wallet list to a ticket and hands it the action, under the name the list fragment imports. */
typealias TicketListCallback = app.tickets.list.TicketsRefreshAction
