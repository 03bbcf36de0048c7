/*
 * Backs the operator list with a differ-driven adapter whose constructor fixes its kind and what
 * payload holds. The executors constructor diffs with AgencyDiffCallback and keeps a subject that
 * row holders feed with taps; the config constructor keeps the set of attached lists. For kind 1,
 * each submit hands the list to the differ and, when sizes match and shouldRebind agrees, rebinds
 * visible holders by position inside a delayed transition. Every row binds through
 * OperatorViewHolder.bind.
 */
package app.operatorlist

import app.agencies2.OperatorListItem

import app.executors.AppExecutors
import app.transition.RunnableTransitionListener
import app.util3.DiffConfigs

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncDifferConfig
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import io.reactivex.rxjava3.subjects.PublishSubject

// Kind 0 serves the operator list and emits row actions through a subject;
// kind 1 tracks its attached lists to rebind visible rows in place with a transition.
abstract class OperatorListAdapter : ListAdapter<OperatorListItem, RecyclerView.ViewHolder> {

    val kind: Int
    /**
     * Its type follows kind: a PublishSubject for kind 0, a LinkedHashSet of RecyclerViews for
     * kind 1; every cast below assumes the matching kind.
     */
    val payload: Any

    constructor(config: AsyncDifferConfig<OperatorListItem>) : super(config) {
        kind = 1
        payload = LinkedHashSet<RecyclerView>()
    }

    constructor(executors: AppExecutors) : super(DiffConfigs.create(executors, AgencyDiffCallback.INSTANCE)) {
        kind = 0
        payload = PublishSubject.create<Any>()
    }

    override fun getItemViewType(position: Int): Int = when (kind) {
        // Kind 1 falls back to the base adapter's view type, 0, which creates place rows.
        0 -> currentList[position].itemType.viewType
        else -> super.getItemViewType(position)
    }

    open fun createTransition(): Transition = AutoTransition()
        .apply {
            // Fades and bounds changes run together rather than in AutoTransition's default
            // sequence.
            setOrdering(TransitionSet.ORDERING_TOGETHER)
        }

    open fun beginTransition(recyclerView: RecyclerView, transition: Transition) {
        // Must run before the rebinds so the view changes they make are animated.
        TransitionManager.beginDelayedTransition(recyclerView, transition)
    }

    open fun rebindVisibleItems(values: List<OperatorListItem>, onAnimationEnded: Runnable?) {
        for (recyclerView in payload as LinkedHashSet<RecyclerView>) {
            // Pairs each visible holder with the items at its index in the current and new lists;
            // offscreen rows and those canRebind refuses drop out. With five items and rows 0 to 2
            // on screen, at most three triples remain.
            val elements = values
                .mapIndexed { index, new ->
                    val holder = recyclerView.findViewHolderForAdapterPosition(index)
                    // Callers check that both lists have the same size, so index stays in range of
                    // currentList.
                    if (holder != null && canRebind(holder, currentList[index], new)) {
                        Triple(holder, currentList[index], new)
                    } else {
                        null
                    }
                }
                .filterNotNull()

            // With nothing to rebind no transition starts and onAnimationEnded never runs; callers
            // in this class pass null anyway.
            if (elements.isNotEmpty()) {
                val transitionSet = createTransition()
                if (onAnimationEnded != null) {
                    transitionSet.addListener(RunnableTransitionListener(onAnimationEnded, 0))
                }

                beginTransition(recyclerView, transitionSet)

                elements
                    .forEach { (holder, oldItem, newItem) ->
                        rebind(holder, oldItem, newItem)
                    }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        when (kind) {
            1 -> {
                // The LinkedHashSet ignores a repeat attach and keeps attach order.
                super.onAttachedToRecyclerView(recyclerView)
                (payload as LinkedHashSet<RecyclerView>).add(recyclerView)
            }
            else -> super.onAttachedToRecyclerView(recyclerView)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The holder must be an OperatorViewHolder, or the cast throws.
        val item = currentList[position]
        (holder as OperatorViewHolder).bind(item)
    }

    /**
     * Types 0, 1 and 2 give place, invite and divider rows; place and invite holders subscribe to
     * payload as a subject, so they need kind 0.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        0 -> LayoutInflater.from(parent.context).inflate(2131558611, parent, false)
            .let { PlaceRowViewHolder(adapter = this, view = it) }
        1 -> LayoutInflater.from(parent.context).inflate(2131558600, parent, false)
            .let { InviteOperatorViewHolder(adapter = this, view = it) }
        2 -> LayoutInflater.from(parent.context).inflate(2131558595, parent, false)
            .let { DividerViewHolder(view = it) }
        else -> throw IllegalArgumentException("View type $viewType is not supported")
    }

    /**
     * Kind 1 forgets a detached list so later rebinds skip it.
     */
    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        when (kind) {
            1 -> {
                super.onDetachedFromRecyclerView(recyclerView)
                (payload as LinkedHashSet<RecyclerView>).remove(recyclerView)
            }
            else -> super.onDetachedFromRecyclerView(recyclerView)
        }
    }

    override fun submitList(list: List<OperatorListItem>?) {
        when (kind) {
            1 -> {
                super.submitList(list)

                // Unequal sizes leave the change to the differ's own animations.
                if (list != null && currentList.size == list.size) {
                    if (shouldRebind(currentList, list)) {
                        rebindVisibleItems(list, onAnimationEnded = null)
                    }
                }
            }
            else -> super.submitList(list)
        }
    }

    override fun submitList(list: List<OperatorListItem>?, commitCallback: Runnable?) {
        when (kind) {
            1 -> {
                // The callback is handed to the differ and runs once the list is committed.
                super.submitList(list, commitCallback)

                // A null list clears without rebinding. Equal sizes allow rebinding by position.
                if (list != null && currentList.size == list.size) {
                    if (shouldRebind(currentList, list)) {
                        rebindVisibleItems(list, onAnimationEnded = null)
                        return
                    }
                }
            }
            else -> super.submitList(list, commitCallback)
        }
    }

    // Kind 0 never rebinds rows in place (a new list goes through the differ): the defaults below
    // serve it; kind 1's subclasses override all three.
    open fun rebind(
        holder: RecyclerView.ViewHolder,
        oldItem: Any?,
        newItem: Any?
    ) = onBindViewHolder(holder, holder.bindingAdapterPosition)

    open fun shouldRebind(oldValues: List<OperatorListItem>, newValues: List<OperatorListItem>): Boolean = false

    open fun canRebind(
        holder: RecyclerView.ViewHolder,
        oldItem: Any?,
        newItem: Any?
    ): Boolean = false

    /** Kind 0's subject of row actions, under the names its subclasses read it. */
    val itemEvents: Any get() = payload
    /**
     * For kind 1 both getters return the set of attached lists instead.
     */
    val itemSubject: Any get() = payload

    /** Submits [items] (operator list rows); [commitCallback] runs once the list is committed. */
    @Suppress("UNCHECKED_CAST")
    fun submitItems(items: List<*>, commitCallback: Runnable) = submitList(items as List<OperatorListItem>, commitCallback)

    /** [submitItems]; for kind 1 the visible rows may also rebind in place with a transition; [commitCallback] runs once the list is committed. */
    fun animateChanges(items: List<*>, commitCallback: Runnable) = submitItems(items, commitCallback)
}
