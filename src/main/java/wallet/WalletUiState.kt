package wallet

/**
 * What the wallet screen shows (WalletCombiner.ACCESS_RESOLVER, rendered by WalletFragmentCallback
 * mode 0), under the names the wallet code gives them.
 */
sealed class WalletUiState

/** No valid signed-in user: the sign-in container. */
object BaseViewModel : WalletUiState() {
    override fun toString(): String = "SignedOut"
}

/** Tampering detected or suspected: the tamper block with its retry button. */
object NavigationItemCompanion : WalletUiState() {
    override fun toString(): String = "TamperBlocked"
}

/** Signed in with an unverified email: the verify-email container. */
object TicketAccount : WalletUiState() {
    override fun toString(): String = "EmailUnverified"
}

/** Signed in, verified and not tampered: the ticket pager. */
object Renderer : WalletUiState() {
    override fun toString(): String = "Tickets"
}
