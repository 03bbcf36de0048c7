package app.wallet

/** The wallet's error mapper (bound as the WalletItem WalletFragment takes), under the name the MainActivity scope registers. */
typealias WalletNavigator = wallet.WalletScreen
