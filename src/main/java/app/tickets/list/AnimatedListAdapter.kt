package app.tickets.list

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * A ListAdapter that can change rows in place: when a submitted list is equivalent to the shown
 * one ([areListsEquivalent], e.g. only a row's expanded state differs), each shown row whose
 * change [canAnimateChange] is animated by [animateItemChange] before the list is taken over.
 */
abstract class AnimatedListAdapter<T : Any, VH : RecyclerView.ViewHolder>(config: AsyncDifferConfig<T>) :
    ListAdapter<T, VH>(config) {

    private var attachedTo: RecyclerView? = null

    abstract fun canAnimateChange(holder: VH, oldItem: T, newItem: T): Boolean

    abstract fun animateItemChange(holder: VH, oldItem: T, newItem: T)

    abstract fun areListsEquivalent(list1: List<T>, list2: List<T>?): Boolean

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        attachedTo = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (attachedTo === recyclerView) attachedTo = null
    }

    override fun submitList(list: List<T>?) {
        val shown = currentList
        val recyclerView = attachedTo
        if (recyclerView != null && list != null && list.size == shown.size && areListsEquivalent(shown, list)) {
            for (position in list.indices) {
                @Suppress("UNCHECKED_CAST")
                val holder = recyclerView.findViewHolderForAdapterPosition(position) as? VH ?: continue
                if (canAnimateChange(holder, shown[position], list[position])) {
                    animateItemChange(holder, shown[position], list[position])
                }
            }
        }
        super.submitList(list)
    }
}
