package wallet

/** An activity that hosts the ticket wallet. */
interface WalletHost {
    /** True on the main screen, where the wallet is a tab rather than a screen of its own. */
    val isMainScreen: Boolean
}
