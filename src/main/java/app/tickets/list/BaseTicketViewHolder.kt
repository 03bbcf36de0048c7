package app.tickets.list

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import travel.nornerio.app.activities.main.tickets.wallet.WalletContract.TicketItem

/**
 * A row of the ticket wallet list. The adapter binds it, sets its warning's expanded state,
 * calls [onAttached] when the row is shown (the row subscribes its actions) and [dispose] when it
 * leaves the window (the row drops them).
 */
abstract class BaseTicketViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract val isWarningExpanded: Boolean

    abstract fun setWarningExpanded(value: Boolean)

    abstract fun bind(value: TicketItem)

    /** Subscribes the row's buttons and timers; nothing for a row without actions. */
    open fun bindActions() {}

    /** A ticket action (by name) for the row's ticket; nothing for a row without actions. */
    open fun onTicketAction(action: String, ticketId: String) {}

    fun onAttached() {
        bindActions()
    }

    abstract fun dispose()

    /** The list has recycled the row (its adapter's onViewRecycled); nothing by default. */
    open fun onRecycled() {}
}
