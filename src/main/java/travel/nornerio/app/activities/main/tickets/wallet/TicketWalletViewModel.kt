package travel.nornerio.app.activities.main.tickets.wallet

/** TicketWalletViewModel under the name its importers use. */
typealias TicketWalletViewModel = travel.ticketless.app.activities.main.tickets.wallet.TicketWalletViewModel
