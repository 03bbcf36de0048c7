package pagecallbacks

import androidx.viewpager2.widget.ViewPager2
import app.util3.getNornerioPrefs
import travel.ticketless.app.activities.main.tickets.wallet.WalletFragment

/**
 * Page changes of a screen's pager, one per [kind]. 1: the wallet's lists: the selected page is
 * kept (SELECTED_WALLET_ITEM, which the wallet opens on next time) and its screen view logged.
 */
class PageCallbacks(private val kind: Int, private val fragment: WalletFragment) : ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        when (kind) {
            1 -> {
                fragment.context?.getNornerioPrefs()?.edit()?.putInt("SELECTED_WALLET_ITEM", position)?.apply()
                fragment.setSignInVisibleState(false)
            }
            else -> throw IllegalArgumentException("PageCallbacks kind $kind")
        }
    }
}
