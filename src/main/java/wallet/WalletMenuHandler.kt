package wallet

import android.view.MenuItem
import androidx.appcompat.widget.v1_2
import bb.g_2
import bb.l_2
import travel.nornerio.app.activities.main.tickets.wallet.TicketWalletViewModel
import travel.nornerio.app.activities.main.tickets.wallet.WalletFragment
import travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase.TicketingType

class WalletMenuHandler(private val walletFragment: WalletFragment) : l_2, v1_2 {

    /**
     * Positions 0, 1 and 2 each pass their own resource id to tab.d. Any other position leaves the
     * tab unchanged.
     */
    override fun a(tab: g_2, position: Int) {
        walletFragment.ensureParentHost()
        if (position == 0) {
            tab.d(2132017777)
        } else {
            walletFragment.ensureParentHost()
            if (position == 1) {
                walletFragment.ensureParentHost()
                tab.d(2132017305)
            } else {
                walletFragment.ensureParentHost()
                if (position == 2) {
                    walletFragment.ensureParentHost()
                    tab.d(2132017648)
                }
            }
        }
    }

    /**
     * Only this item id is consumed. It returns true after switching to Smartcard ticketing; every
     * other item returns false and so stays unhandled here.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean = when {
        item.itemId == 2131362704 -> {
            val viewModel = walletFragment.walletViewModel as TicketWalletViewModel
            viewModel.ticketingTypeProvider.selectType(TicketingType.Smartcard)
            true
        }
        else -> false
    }
}
