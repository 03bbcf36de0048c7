package activelist

import travel.ticketless.app.activities.main.tickets.wallet.ticketList.active.ActiveTicketListFragment
import travel.ticketless.app.activities.main.tickets.wallet.WalletFragment
import wallet.TicketProvider
import wallet.WalletFragmentCallback

/**
 * The active ticket list's callbacks, one class for its kinds:
 * 0: a ticket row's action (the adapter's action subject) runs on the fragment;
 * 1: the empty state's buy-again button: the wallet's get-tickets action (WalletFragmentCallback
 *    mode 8: the purchase screen, with the smartcard when there is one; guess);
 * 2: the wallet's tickets are shown;
 * 3: the add-card error is shown.
 */
class ActiveListCallbacks(
    private val fragment: ActiveTicketListFragment,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> fragment.executeRideDetailsAction(value as TicketProvider)
            1 -> (fragment.parentFragment as? WalletFragment)?.let { WalletFragmentCallback(it, 8).invoke(value) }
            2 -> fragment.showTickets(value)
            3 -> fragment.showError(value as Throwable)
            else -> throw IllegalArgumentException("ActiveListCallbacks kind $kind")
        }
    }
}
