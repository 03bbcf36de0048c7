package walletmodel

/** The wallet view model's stream ends ([wallet.WalletCallback]): the kind picks the state each value is posted to. */
typealias WalletSubscriber = wallet.WalletCallback
