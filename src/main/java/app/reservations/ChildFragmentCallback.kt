/*
 * When a child fragment attaches, this wires it to its host. With type 0, link must be a
 * ReservationsFragment, and an attached ReservationsListFragment gets a kind-6
 * ReservationsStateHandler as its item-selected callback. Any other type casts link to
 * ZenbeVoDialog and sets it as the dialogCallback of attached dialog content.
 */
package app.reservations

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import wallet.TicketStats
import wallet.WalletFragmentCallback
import co.zenbevo.android.lib.dialog_manager.ZenbeVoDialog
import co.zenbevo.android.lib.dialog_manager.content.BaseDialogContent
import travel.nornerio.app.activities.main.reservations.ReservationsFragment
import travel.nornerio.app.activities.main.reservations.reservationsList.ReservationsListFragment
import travel.nornerio.app.activities.main.tickets.wallet.WalletFragment
import travel.nornerio.app.activities.main.tickets.wallet.ticketList.TicketListFragment

/**
 * Child fragment attach listener; [type] selects what is done with [link].
 */
class ChildFragmentCallback(val type: Int,
                            val link: Any): FragmentOnAttachListener {

    /**
     * The cast of link runs on every attach, so a mismatched type and link throw
     * ClassCastException even for fragments that are then ignored.
     */
    override fun onAttachFragment(fm: FragmentManager, f: Fragment) {
        when (type) {
            0 -> with (link as ReservationsFragment) {
                when (f) {
                    is ReservationsListFragment -> {
                        // Kind 6 lands in the handler's else branch, which reads each value as an
                        // Int scroll amount.
                        f.onItemSelected = ReservationsStateHandler(this, 6)
                        f.scrollListener.onScrollChanged()
                    }
                }
            }
            else -> with (link as ZenbeVoDialog) {
                if (f is BaseDialogContent<*>) {
                    f.dialogCallback = this
                }
            }
        }
    }
}
