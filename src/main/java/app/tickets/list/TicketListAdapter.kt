/*
 * Base adapter for the wallet's ticket rows. It diffs submitted lists with TicketItemDiffCallback
 * and forwards view-holder attach, detach, recycle and bind to BaseTicketViewHolder. As a
 * DefaultLifecycleObserver it pushes true on resume and false on pause into stateSubject, each
 * after an optional debug log, and unregisters itself on destroy. A change in the warning-expanded
 * flag alone can be animated by setting it on the holder.
 */
package app.tickets.list

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.recyclerview.widget.RecyclerView
import app.logging2.LogMessage
import app.logging2.Logger2
import app.tickets.list.AnimatedListAdapter as OperatorListAdapter
import app.util3.AdapterConfigFactory
import app.config4.AppClientConfig
import co.zenbevo.android.lib.logging.LogLevel
import components.ComponentHolder
import components.ConfigScope
import app.dispatch.ItemDispatcher
import io.reactivex.rxjava3.subjects.BehaviorSubject
import io.reactivex.rxjava3.subjects.PublishSubject
import java.time.Clock
import java.util.Date
import travel.nornerio.app.activities.main.tickets.wallet.WalletContract.TicketItem
import wallet.DayComparator

abstract class TicketListAdapter(
        @JvmField val ticketSource: ComponentHolder,
        dispatcher: ItemDispatcher,
        @JvmField val clock: Clock
) : OperatorListAdapter<TicketItem, BaseTicketViewHolder>(AdapterConfigFactory.create(dispatcher, TicketItemDiffCallback)),
        DayComparator,
        DefaultLifecycleObserver {

    companion object

    /**
     * A BehaviorSubject keeps the last flag, so a late subscriber at once sees whether the host is
     * resumed.
     */
    val stateSubject = BehaviorSubject.create<Boolean>()
    val actionSubject = PublishSubject.create<TicketItemAction>()
    val resId: Int = 2131886091

    /**
     * Throws ClassCastException when ticketSource is not an AppClientConfig.
     */
    val ticketStore: ConfigScope
        get() = (ticketSource as AppClientConfig).config

    open fun getLayoutResId(): Int = resId

    /**
     * Groups and singles share view type 0; only the extra-tickets row uses 1.
     */
    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is TicketItem.Group -> 0
            is TicketItem.Single -> 0
            is TicketItem.AdditionalItsoTickets -> 1
        }
    }

    /**
     * Ids are hash codes of the bundle or ticket id, so two different ids can collide. The
     * extra-tickets row takes the fixed -1.
     */
    override fun getItemId(position: Int): Long {
        return when (val item = getItem(position)) {
            is TicketItem.Group -> item.bundleId.hashCode().toLong()
            is TicketItem.Single -> item.item.ticketId.hashCode().toLong()
            is TicketItem.AdditionalItsoTickets -> -1L
        }
    }

    override fun canAnimateChange(holder: BaseTicketViewHolder, oldItem: TicketItem, newItem: TicketItem): Boolean {
        return holder.isWarningExpanded != newItem.isWarningExpanded
    }

    override fun animateItemChange(
            holder: BaseTicketViewHolder,
            oldItem: TicketItem,
            newItem: TicketItem
    ) {
        holder.setWarningExpanded(newItem.isWarningExpanded)
    }

    override fun areListsEquivalent(list1: List<TicketItem>, list2: List<TicketItem>?): Boolean {
        return when {
            // true when only the warning state differs, which is not stored in the ticket
            list1.map(TicketItem::ticket) == list2?.map(TicketItem::ticket) -> {
                // Example: tickets [A, B] with warning flags [false, false] against [true, false]
                // gives true, while equal flags give false. The !! is only reached after the
                // ticket lists matched, and a null list2 maps to null, which never equals list1's
                // list.
                list1.map(TicketItem::isWarningExpanded) != list2!!.map(TicketItem::isWarningExpanded)
            }
            else -> false
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        val callerClass = javaClass
        val level = LogLevel.DEBUG
        if (Logger2.isEnabled(level)) {
            val stackTrace = Thread.currentThread().stackTrace
            // the frame of the logging caller, or the last frame of a short stack
            val caller = when {
                stackTrace.isEmpty() -> null
                // Example: a 3-frame stack uses frame 2, and a 10-frame stack uses frame 4.
                stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                else -> stackTrace[4]
            }
            val message = "Starting wallet UI refresh"
            val date = Date()
            val threadId = Thread.currentThread().id
            val threadName = Thread.currentThread().name
            val methodName = caller?.methodName ?: "n/a"
            val lineNumber = caller?.lineNumber ?: -1
            Logger2.log(
                LogMessage(message, level, date, threadId, threadName, null, null, callerClass, methodName, lineNumber)
            )
        }
        // Emits only after the log call, whether or not logging is enabled.
        stateSubject.onNext(true)
    }

    override fun onPause(owner: LifecycleOwner) {
        val callerClass = javaClass
        val level = LogLevel.DEBUG
        if (Logger2.isEnabled(level)) {
            val stackTrace = Thread.currentThread().stackTrace
            // the frame of the logging caller, or the last frame of a short stack
            val caller = when {
                stackTrace.isEmpty() -> null
                stackTrace.size <= 4 -> stackTrace[stackTrace.size - 1]
                else -> stackTrace[4]
            }
            val message = "Stopping wallet UI refresh"
            val date = Date()
            val threadId = Thread.currentThread().id
            val threadName = Thread.currentThread().name
            val methodName = caller?.methodName ?: "n/a"
            val lineNumber = caller?.lineNumber ?: -1
            Logger2.log(
                LogMessage(message, level, date, threadId, threadName, null, null, callerClass, methodName, lineNumber)
            )
        }
        // Emits false after the log call, whether or not logging is enabled.
        stateSubject.onNext(false)
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Removes this observer so the ended lifecycle no longer refers to the adapter.
        owner.lifecycle.removeObserver(this)
    }

    override fun onBindViewHolder(
            holder: BaseTicketViewHolder,
            position: Int
    ) {
        holder.bind(getItem(position))
    }

    override fun onViewAttachedToWindow(holder: BaseTicketViewHolder) {
        holder.onAttached()
    }

    override fun onViewDetachedFromWindow(holder: BaseTicketViewHolder) {
        // Detaching from the window clears the holder's subscriptions through dispose.
        holder.dispose()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
    }

    override fun onViewRecycled(holder: BaseTicketViewHolder) {
        holder.onRecycled()
    }

    /** Shows [items] as the list's rows (diffed against the rows shown). */
    fun submitItems(items: List<TicketItem>) = submitList(items)

    /**
     * Finds the first current row whose ticket has this id, and rows with no ticket never match.
     * The -1 of a miss becomes null.
     */
    fun indexOfTicket(ticketId: String): Int? {
        return currentList
                .indexOfFirst { it.ticket?.ticketId == ticketId }
                .takeIf { it != -1 }
    }

    /** The position of the row showing [ticketId], or null (the active list's name for [indexOfTicket]). */
    fun positionOf(ticketId: String): Int? = indexOfTicket(ticketId)

}
