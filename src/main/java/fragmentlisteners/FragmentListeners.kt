package fragmentlisteners

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import travel.nornerio.app.activities.main.tickets.wallet.ticketList.TicketListFragment
import travel.ticketless.app.activities.main.tickets.wallet.WalletFragment
import wallet.WalletFragmentCallback

/**
 * Child fragments attaching to a screen, one per [kind]. 2: a wallet ticket list reports its first
 * visible row to the wallet, whose buy button folds once the list is scrolled away from its top
 * (WalletFragmentCallback mode 10; guess).
 */
class FragmentListeners(private val kind: Int, private val fragment: WalletFragment) : FragmentOnAttachListener {
    override fun onAttachFragment(fragmentManager: FragmentManager, child: Fragment) {
        when (kind) {
            2 -> (child as? TicketListFragment)?.positionListener = { position ->
                WalletFragmentCallback(fragment, 10).invoke(position)
            }
            else -> throw IllegalArgumentException("FragmentListeners kind $kind")
        }
    }
}
