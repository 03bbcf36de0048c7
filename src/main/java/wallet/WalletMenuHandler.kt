/*
 * Serves WalletFragment both as the tab labeller for a TabLayoutMediator and as the toolbar's menu
 * click listener. Each tab gets a fixed string resource for its position. A click on the single
 * handled menu id switches the ticketing type to Smartcard through the view model's
 * TicketingTypeStore.
 */
package wallet

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import travel.nornerio.app.activities.main.tickets.wallet.TicketWalletViewModel
import travel.nornerio.app.activities.main.tickets.wallet.WalletFragment
import travel.nornerio.app.usecase.ticketingType.TicketingTypeUseCase.TicketingType
import travel.nornerio.app.usecase.ticketingType.TicketingTypeStore

class WalletMenuHandler(private val walletFragment: WalletFragment) : TabLayoutMediator.TabConfigurationStrategy, Toolbar.OnMenuItemClickListener {

    /**
     * Positions 0, 1 and 2 each get their own label. Any other position leaves the tab unchanged.
     */
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        if (position == 0) {
            tab.setText(2132017777)
        } else {
            if (position == 1) {
                tab.setText(2132017305)
            } else {
                if (position == 2) {
                    tab.setText(2132017648)
                }
            }
        }
    }

    /**
     * Returns true only for the handled id, leaving other items unconsumed. Both casts throw if
     * the view model or its provider is of another type.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean = when {
        item.itemId == 2131362704 -> {
            val viewModel = walletFragment.walletViewModel as TicketWalletViewModel
            (viewModel.ticketingTypeProvider as TicketingTypeStore).selectType(TicketingType.Smartcard)
            true
        }
        else -> false
    }
}
