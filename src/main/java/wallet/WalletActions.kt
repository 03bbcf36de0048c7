/*
 * Runs one of eleven WalletFragment actions, picked by actionId, as a no-argument function. Most
 * actions work on the fragment's selectedTicket and do nothing when it is null. Actions that open
 * a ticket also clear selectedTicket, and several first dismiss a dialog by its tag.
 */
package wallet

import app.util2.ListUtils
import co.zenbevo.android.lib.analytics.logEvent
import co.zenbevo.android.lib.dialog_manager.getDialogManager
import travel.nornerio.app.activities.main.tickets.wallet.TicketWalletViewModel
import travel.nornerio.app.activities.main.tickets.wallet.WalletFragment

/**
 * Any actionId other than 0 to 9, negative ids included, starts activation observation for the
 * selected ticket.
 */
class WalletActions(private val walletFragment: WalletFragment,
                            private val actionId: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (actionId) {
            0 -> {
                val viewPager = walletFragment.binding.viewPager
                viewPager.setCurrentItem(0)
            }
            // The ticket is captured as it before selectedTicket is cleared, so the open call
            // still gets its id.
            1 -> walletFragment.selectedTicket?.let {
                    getDialogManager(walletFragment).dismissDialogs(ListUtils.listOf("dialog:ticket_pre_activation_error"))
                    walletFragment.selectedTicket = null
                    walletFragment.ticketsRepository.openTicket(it.ticketId, false)
                }
            2 -> walletFragment.selectedTicket?.let { walletFragment.observeConnectivity(it.ticketId) }
            3 -> getDialogManager(walletFragment).dismissDialogs(ListUtils.listOf("dialog:ticket_activation_error"))
            // Same as action 2, plus a download analytics event through the fragment's prefs.
            4 -> walletFragment.selectedTicket?.let {
                    walletFragment.observeConnectivity(it.ticketId)
                    logEvent(walletFragment.prefs, "wallet_ticket_download")
                }
            5 -> getDialogManager(walletFragment).dismissDialogs(ListUtils.listOf("dialog:ticket_not_active"))
            6 -> walletFragment.selectedTicket?.let {
                    getDialogManager(walletFragment).dismissDialogs(ListUtils.listOf("dialog:ticket_not_active"))
                    walletFragment.selectedTicket = null
                    walletFragment.ticketsRepository.openTicket(it.ticketId, false)
                }
            // selectedTicket is cleared even when none was set; its id is posted to
            // smartcardEvents only when one was.
            7 -> {
                val viewPager = walletFragment.binding.viewPager
                viewPager.setCurrentItem(1)
                walletFragment.selectedTicket?.let {
                    (walletFragment.walletViewModel as TicketWalletViewModel).smartcardEvents.postValue(it.ticketId)
                }
                walletFragment.selectedTicket = null
            }
            8 -> {
                walletFragment.selectedTicket = null
            }
            // This opens the ticket before clearing the selection, the reverse of actions 1 and 6;
            // the captured it keeps the id either way.
            9 -> walletFragment.selectedTicket?.let {
                    walletFragment.ticketsRepository.openTicket(it.ticketId, false)
                    walletFragment.selectedTicket = null
                }
            else -> walletFragment.selectedTicket?.let { walletFragment.observeTicketActivation(it) }
        }
    }
}
