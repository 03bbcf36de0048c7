package app.list.rx

import app.action.ActionRunner
import app.agencies2.OperatorListSelector
import app.dispatch.ItemDispatcher
import app.operatorlist.OperatorListAdapter
import app.agencies2.OperatorListItem
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.PublishSubject

class ItemSubjectHolder(dispatcher: ItemDispatcher)
: OperatorListAdapter(dispatcher), OperatorListSelector {

    /**
     * The cast throws at construction unless attachedRecyclerViews is a PublishSubject, and
     * observeOperators hands out this same instance.
     */
    val subject: PublishSubject<Any> = attachedRecyclerViews as PublishSubject<Any>

    override fun loadOperators(items: List<Any?>, callback: () -> Any?) {
        submitItems(items, ActionRunner(callback, 5))
    }

    override fun observeOperators(): Observable<Any> {
        return subject
    }

    /** Kind 0 keeps its row-action subject where kind 1 keeps its attached lists. */
    private val attachedRecyclerViews: Any
        get() = payload

    private fun submitItems(items: List<Any?>, commitCallback: Runnable) {
        submitList(items as List<OperatorListItem>, commitCallback)
    }

    // Kind 0 never rebinds rows in place: a new list goes through the differ.
    override fun shouldRebind(oldValues: List<OperatorListItem>, newValues: List<OperatorListItem>): Boolean = false

    override fun canRebind(holder: RecyclerView.ViewHolder, oldItem: Any?, newItem: Any?): Boolean = false

    override fun rebind(holder: RecyclerView.ViewHolder, oldItem: Any?, newItem: Any?) {
        onBindViewHolder(holder, holder.bindingAdapterPosition)
    }
}
