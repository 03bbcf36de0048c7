package travel.ticketless.app.activities.main.tickets.wallet

/** The ticket wallet's view model under the name its first-commit importers use. */
typealias WalletViewModel = TicketWalletViewModel
