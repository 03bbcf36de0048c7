/*
 * Binds a HeaderItem to a ProductHeaderView, showing the product's name and description with no
 * subtitle. Taps on its info button send the bound item to the adapter's detailsClicks.
 */
package app.activation

import android.view.View
import app.ui.binding.ProductHeaderPairBinding
import app.util2.ViewClicks
import travel.nornerio.app.R
import travel.nornerio.app.ui.views.ProductHeaderView

internal class ProductHeaderViewHolder(
    private val adapter: ProductListAdapter,
    view: View
) : ActivationViewHolder(view) {

    val binding = ProductHeaderPairBinding((view as ProductHeaderView), view, 1)

    private lateinit var item: HeaderItem

    init {
        // Clicks are wired once per holder, and the map reads item at tap time, so each tap
        // reports whichever HeaderItem is bound then; bindItem must run before any tap.
        val buttonInfo = binding.second.findViewById<View>(R.id.buttonInfo)!!
        ViewClicks.clicks(buttonInfo)
            .map { item }
            .subscribe(adapter.detailsClicks)
    }

    override fun bindItem(item: ActivationItem) {
        this.item = item as HeaderItem
        with(binding.second) {
            productTitle = item.product.name
            productSubtitle = null
            productDescription = item.product.description
            // Expansion on bind comes from the adapter-wide expandState, not from the item.
            expanded = adapter.expandState
        }
    }

    override fun setSelected(selected: Boolean) {
        binding.second.expanded = selected
    }

    /** Expands or collapses the description (VariantEventHandler kind 3). */
    fun bindChecked(checked: Boolean) = setSelected(checked)
}
