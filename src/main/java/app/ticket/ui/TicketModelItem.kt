package app.ticket.ui

/** A row of the ticket wallet's lists (the tickets the wallet screens guard and refresh). */
typealias TicketModelItem = travel.nornerio.app.activities.main.tickets.wallet.WalletContract.TicketItem
