package travel.nornerio.app.activities.main.tickets.wallet

/** WalletFragment under the name its importers use. */
typealias WalletFragment = travel.ticketless.app.activities.main.tickets.wallet.WalletFragment
