package app.activation

/**
 * View type 1. ProductListAdapter inflates a VariantViewHolder for it.
 */
internal data class VariantRow(val variant: ProductVariantItem) :
    ActivationItem(1) {

    override fun toString() = "Variant(variant=$variant)"

    /** The variant with its expansion, under VariantEventHandler's name. */
    val state get() = variant
}
