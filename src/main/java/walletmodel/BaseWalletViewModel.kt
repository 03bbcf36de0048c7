package walletmodel

/** The wallet view model's base ([wallet.WalletViewModelBase], which the wallet screen asks Koin for). */
typealias BaseWalletViewModel = wallet.WalletViewModelBase
