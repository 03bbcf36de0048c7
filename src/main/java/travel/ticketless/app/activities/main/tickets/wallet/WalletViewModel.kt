package travel.ticketless.app.activities.main.tickets.wallet

/** The wallet tab's view model ([TicketWalletViewModel]) under the name its importers use. */
typealias WalletViewModel = TicketWalletViewModel
