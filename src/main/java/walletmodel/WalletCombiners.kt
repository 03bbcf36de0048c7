package walletmodel

import wallet.WalletCombiner

/** The wallet view model's combineLatest combiners, each a kind of [WalletCombiner]. */
object WalletCombiners {
    /** The signed-in user with the device's tamper state: what the wallet may show (WalletCombiner kind 2). */
    @JvmField
    val accountWithSecurity = WalletCombiner.ACCESS_RESOLVER

    /** The tamper state with the ticket list's clock notice: the notice, kept or dropped by the tamper state (WalletCombiner kind 3). */
    @JvmField
    val securityWithTickets = WalletCombiner.TAMPER_FILTER
}
