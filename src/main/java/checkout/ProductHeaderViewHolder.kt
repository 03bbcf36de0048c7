/*
 * Shows the product header in the checkout list and forwards taps on its fourth view to the
 * adapter's itemClicks as InvalidPaymentAction events.
 */
package checkout

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ProductHeaderPairBinding
import com.jakewharton.rxbinding4.view.clicks
import travel.nornerio.app.ui.views.ProductHeaderView

class ProductHeaderViewHolder(val listener: PriceBreakdownAdapter, view: View) : RecyclerView.ViewHolder(view), DetailRow, EventMarker {

    val binding = ProductHeaderPairBinding(view as ProductHeaderView, view, 1)

    /**
     * The subscription is made once per holder in init, so taps keep reaching itemClicks across
     * rebinds.
     */
    init {
        (view as ProductHeaderView).binding.fourth.clicks()
                .map(CheckoutFunctions.PRODUCT_CLICKED)
                .subscribe(listener.itemClicks)
    }

    override fun bind(variantDetail: TypedBase) {
        variantDetail as HeaderItem
        binding.first.apply {
            productTitle = variantDetail.title
            productSubtitle = variantDetail.subtitle
            productDescription = variantDetail.description
            // expanded is read from the adapter rather than the item, so every header bound by
            // that adapter shares one expansion state.
            expanded = listener.expanded
        }
    }

}
