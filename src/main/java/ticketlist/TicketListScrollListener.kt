package ticketlist

/** The wallet list's scroll listener (kind 0 reports the list's first visible position), under the name the list fragment imports. */
typealias TicketListScrollListener = app.tickets.list.WalletScrollListener
