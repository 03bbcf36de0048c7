package wallet

/** What the wallet screen shows ([WalletUiState]), under the name the wallet callbacks post it by. */
typealias DayOfWeekEntries = WalletUiState
