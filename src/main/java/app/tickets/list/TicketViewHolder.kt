package app.tickets.list

import android.view.View
import co.zenbevo.android.lib.models_common.tickets.TicketModel
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.subjects.PublishSubject
import travel.nornerio.app.activities.main.tickets.wallet.WalletContract.TicketItem

/**
 * Each holder has its own click subject and disposables, and those disposables are cleared when it
 * is disposed.
 */
abstract class TicketViewHolder(
    open val adapter: TicketListAdapter,
    itemView: View
) : BaseTicketViewHolder(itemView) {

    val clicks = PublishSubject.create<Unit>()
    /** Emits once each bind has set every view of the row. */
    val onBound = PublishSubject.create<Unit>()
    val disposables = CompositeDisposable()
    lateinit var ticketItem: TicketItem

    /**
     * Throws if ticketItem was never set or if its ticket is null, so an AdditionalItsoTickets
     * item cannot be read through this.
     */
    val ticket: TicketModel
        get() = checkNotNull(ticketItem.ticket)

    /**
     * Final, so subclasses cannot skip clearing the subscriptions held in disposables.
     */
    final override fun dispose() {
        disposables.clear()
    }

    open fun bindText(first: String, second: String) {}

    /** Whether the row is the selected one; rows without a selection keep false. */
    open var isSelected: Boolean = false

}
