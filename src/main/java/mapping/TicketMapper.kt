package mapping

/** What the wallet refreshes on ([walletconfig.WalletConfig]), under the name the wallet's Koin definition asks for it by. */
typealias TicketMapper = walletconfig.WalletConfig
