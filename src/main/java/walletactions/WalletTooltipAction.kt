package walletactions

/**
 * The wallet tooltip's dismiss action under the name SwitchCallback kind 8 uses: WalletActions kind 0
 * (moves the wallet pager to the first page, the tab the tooltip points at).
 */
typealias WalletTooltipAction = wallet.WalletActions
