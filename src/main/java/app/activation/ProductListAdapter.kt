/*
 * Shows a product header and its variant rows in a RecyclerView. It builds the matching view
 * holder for each view type and gathers holder taps into three PublishSubjects for callers to
 * subscribe to. Diffing uses ProductDiffCallback through the config from AdapterConfigFactory. It
 * also overrides the base adapter's hooks: whether two lists differ only in expansion, how to push
 * a changed expansion into an existing holder, and the bounds-and-slide transition used to animate
 * that.
 */
package app.activation

import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.dispatch.ItemDispatcher
import app.formatting.ResourceProvider
import app.formatting.RestrictionListSource
import app.activation.TransitionListAdapter as OperatorListAdapter
import app.util3.AdapterConfigFactory
import io.reactivex.rxjava3.subjects.PublishSubject
import androidx.transition.ChangeBounds
import androidx.transition.Slide
import androidx.transition.Transition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

internal class ProductListAdapter(
    val priceFormatter: ResourceProvider,
    val restrictionFormatter: RestrictionListSource,
    dispatcher: ItemDispatcher
) : OperatorListAdapter<ActivationItem>(AdapterConfigFactory.create(dispatcher, ProductDiffCallback)), ProductListCallbacks {

    companion object {}

    /**
     * Typed Any because holders push different payloads: VariantViewHolder sends its VariantRow
     * here, both holders send their item to detailsClicks, and infoClicks receives pairs holding a
     * rectangle.
     */
    override val variantClicks = PublishSubject.create<Any>()

    override val detailsClicks = PublishSubject.create<Any>()

    override val infoClicks = PublishSubject.create<Any>()

    /**
     * Used as the transition duration in milliseconds by createTransition, and stays 0 until a
     * caller sets it.
     */
    override var transitionDuration: Long = 0

    /**
     * ProductHeaderViewHolder reads this on every bind to set the header's expansion.
     */
    override var expandState: Boolean = false

    /**
     * The item's value serves as the view type, and onCreateViewHolder accepts only 0 and 1.
     */
    override fun getItemViewType(position: Int) = getItem(position).value

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        with(holder as ActivationViewHolder) {
            bindItem(getItem(position))
        }
    }

    /**
     * The cast assumes a variant row. The new expansion is applied to the existing holder rather
     * than rebinding it.
     */
    override fun bindChangedItem(viewHolder: RecyclerView.ViewHolder, oldItem: ActivationItem, newItem: ActivationItem) {
        (viewHolder as ActivationViewHolder).setSelected((newItem as VariantRow).variant.isExpanded)
    }

    override fun isExpandedChanged(viewHolder: RecyclerView.ViewHolder, oldItem: ActivationItem, newItem: ActivationItem): Boolean {
        // A header or non-row counts as not expanded. For example, header to header gives false !=
        // false, which is false, and a row going from collapsed to expanded gives true.
        return ((oldItem as? VariantRow)?.variant?.isExpanded == true) != ((newItem as? VariantRow)?.variant?.isExpanded == true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ProductHeaderViewHolder(this, LayoutInflater.from(parent.context).inflate(2131558643, parent, false))
            1 -> VariantViewHolder(this, LayoutInflater.from(parent.context).inflate(2131558636, parent, false))
            else -> throw IllegalArgumentException()
        }
    }

    /**
     * Bounds changes and a slide from the bottom edge run at the same time, both for
     * transitionDuration.
     */
    override fun createTransition() = TransitionSet().apply {
        addTransition(ChangeBounds())
        addTransition(Slide().apply {
            slideEdge = Gravity.BOTTOM
        })
        ordering = TransitionSet.ORDERING_TOGETHER
        duration = transitionDuration
    }

    // True when the variants are unchanged and only their expanded state differs.
    override fun areListsEquivalent(oldItems: List<ActivationItem>, newItems: MutableList<ActivationItem>?): Boolean {
        val oldModels = oldItems.filterIsInstance<VariantRow>().map { it.variant.model }
        val newModels = newItems?.filterIsInstance<VariantRow>()?.map { it.variant.model }

        // List equality checks count, order and each model's equals. A null newItems gives a null
        // list that never equals oldModels, so the result is false.
        if (oldModels == newModels) {
            val oldExpanded = oldItems.filterIsInstance<VariantRow>().map { it.variant.isExpanded }
            val newExpanded = newItems?.filterIsInstance<VariantRow>()?.map { it.variant.isExpanded }

            // Example: the same two models with expansion [false, false] then [true, false] return
            // true, while identical expansion returns false.
            return oldExpanded != newExpanded
        }

        return false
    }

    override fun applyTransition(recyclerView: RecyclerView, transition: Transition) {
        // Animates the next layout change within the RecyclerView's parent, which must be a
        // ViewGroup or the cast throws.
        TransitionManager.beginDelayedTransition(recyclerView.parent as ViewGroup, transition)
    }
}
