/*
 * Adapter for ticket rows that inflates layout_content_ticket into a TicketViewHolder for each
 * row. Its static check decides, while a row binds, whether the end fields show a predicted
 * expiry.
 */
package inbox

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import components.ComponentHolder
import app.dispatch.ItemDispatcher
import java.time.Clock
import ticketlist.BaseTicketAdapter
import travel.nornerio.app.R
import travel.nornerio.app.activities.main.tickets.wallet.WalletContract

class TicketListAdapter(componentHolder: ComponentHolder, itemDispatcher: ItemDispatcher, clock: Clock) : BaseTicketAdapter(componentHolder, itemDispatcher, clock) {

    public companion object {
        // a ticket with an activation expiry counts as complete unless it is a group still missing members
        @JvmStatic
        fun isGroupComplete(adapter: TicketListAdapter, item: WalletContract.TicketItem) =
            if (item.ticket?.activationExpiryDuration != null) when (item) {
                is WalletContract.TicketItem.Group -> item.items.size == item.totalCount
                else -> true
            }
            else false
    }

    public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TicketViewHolder =
        TicketViewHolder(this, LayoutInflater.from(parent.context).inflate(R.layout.layout_content_ticket, parent, false))
}
