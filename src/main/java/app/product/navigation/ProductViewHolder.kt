/*
 * Holds one product row and forwards its button taps, mapped together with the bound product, to
 * the adapter's click subjects.
 */
package app.product.navigation

import app.mappers.ExpandClickMapper
import app.dispatch5.DispatchTask
import app.ui.binding.MultiViewBinding
import com.jakewharton.rxbinding4.view.clicks
import android.view.View
import co.zenbevo.android.lib.models_common.products.ProductModel
import travel.nornerio.app.ui.views.ProductView
import androidx.recyclerview.widget.RecyclerView

class ProductViewHolder(
    val adapter: ProductListAdapter,
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    val productBinder = MultiViewBinding(
        itemView as ProductView, itemView, 12
    )
    /**
     * Set by the adapter on each bind; null until the first bind.
     */
    var product: ProductModel? = null

    /** The product shown when a click arrives (rows are clicked only once bound). */
    val storedProduct: ProductModel
        get() = product!!

    /**
     * Subscribed once when the holder is created, so rebinding it to other products adds no
     * further subscriptions.
     */
    init {
        val binding = (itemView as ProductView).binding

        // Handle primary button click
        binding.buttonPrimary.clicks().map(DispatchTask(24, this))
            .subscribe(adapter.primaryClicks)

        // Handle expand/collapse clicks
        binding.buttonDescriptionExpand.clicks().map(ExpandClickMapper(15, this))
            .subscribe(adapter.expandClicks)
    }
}
