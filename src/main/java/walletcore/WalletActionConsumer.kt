package walletcore

/** Activates the selected ticket once the network answers (wallet.WalletActivationConsumer), under the name the wallet screen gives it. */
typealias WalletActionConsumer = wallet.WalletActivationConsumer
