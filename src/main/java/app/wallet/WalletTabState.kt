package app.wallet

/** The wallet tab's view of its host (the main navigator as a WalletHost; SwitchLambda2 kind 12). */
typealias WalletTabState = wallet.WalletHost
