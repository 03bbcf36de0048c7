package app.activation

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.Transition

/**
 * A ListAdapter that changes its visible rows in place: when a submitted list of the same size is
 * equivalent to the shown one ([areListsEquivalent], e.g. only a row's expanded state differs),
 * the shown rows that [isExpandedChanged] picks are rebound by [bindChangedItem] inside the
 * transition that [applyTransition] starts, in each list the adapter is attached to.
 */
abstract class TransitionListAdapter<T : Any>(config: AsyncDifferConfig<T>) :
    ListAdapter<T, RecyclerView.ViewHolder>(config) {

    private val attachedLists = LinkedHashSet<RecyclerView>()

    abstract fun bindChangedItem(viewHolder: RecyclerView.ViewHolder, oldItem: T, newItem: T)

    abstract fun isExpandedChanged(viewHolder: RecyclerView.ViewHolder, oldItem: T, newItem: T): Boolean

    abstract fun createTransition(): Transition

    abstract fun areListsEquivalent(oldItems: List<T>, newItems: MutableList<T>?): Boolean

    abstract fun applyTransition(recyclerView: RecyclerView, transition: Transition)

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attachedLists.add(recyclerView)
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        attachedLists.remove(recyclerView)
    }

    override fun submitList(list: List<T>?) {
        val shown = currentList
        if (list != null && list.size == shown.size && areListsEquivalent(shown, list.toMutableList())) {
            for (recyclerView in attachedLists) {
                val changed = list.indices.mapNotNull { index ->
                    recyclerView.findViewHolderForAdapterPosition(index)
                        ?.takeIf { isExpandedChanged(it, shown[index], list[index]) }
                        ?.let { Triple(it, shown[index], list[index]) }
                }
                // The transition starts before the rebinding, so it captures the rows' old state.
                if (changed.isNotEmpty()) {
                    applyTransition(recyclerView, createTransition())
                    changed.forEach { (holder, oldItem, newItem) -> bindChangedItem(holder, oldItem, newItem) }
                }
            }
        }
        super.submitList(list)
    }
}
