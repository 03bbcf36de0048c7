package app.tickets.list

import android.view.View
import travel.nornerio.app.activities.main.tickets.wallet.WalletContract.TicketItem

/**
 * A placeholder row of the ticket list (a plain card standing in for a ticket): it shows no
 * ticket, has no warning to expand and no actions.
 */
class TicketPlaceholderViewHolder(val adapter: Any, view: View) : BaseTicketViewHolder(view) {

    override val isWarningExpanded: Boolean
        get() = false

    override fun setWarningExpanded(value: Boolean) {}

    override fun bind(value: TicketItem) {}

    override fun dispose() {}
}
