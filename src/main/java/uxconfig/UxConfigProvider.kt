package uxconfig

/** The config holder ([components.ComponentHolder]) as the wallet's view model takes it (WalletViewModelLambda passes the ComponentHolder). */
typealias UxConfigProvider = components.ComponentHolder
