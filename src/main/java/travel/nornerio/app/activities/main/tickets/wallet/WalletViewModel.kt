package travel.nornerio.app.activities.main.tickets.wallet

/** The wallet tab's view model ([travel.ticketless.app.activities.main.tickets.wallet.TicketWalletViewModel]), as the main module defines it. */
typealias WalletViewModel = travel.ticketless.app.activities.main.tickets.wallet.TicketWalletViewModel
