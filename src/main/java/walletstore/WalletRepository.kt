package walletstore

/** The main screen's host as the wallet sees it (SwitchLambda2 kind 12 casts the main navigator to it). */
typealias WalletRepository = wallet.WalletHost
