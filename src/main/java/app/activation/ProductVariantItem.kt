package app.activation

import co.zenbevo.android.lib.models_common.products.ProductVariantModel

/**
 * isExpanded sits beside the model. The diff callback ignores it, while the adapter's expansion
 * checks use it.
 */
internal data class ProductVariantItem(val model: ProductVariantModel, val isExpanded: Boolean) {
    /** The model, under VariantEventHandler's name. */
    val variant get() = model

    /** Whether the variant's details are open (DispatchRunnable kind 26 scrolls to a newly opened one). */
    val selected get() = isExpanded
}
