package checkout

/**
 * A holder of the checkout list (PriceBreakdownAdapter): binds the row at its position, a
 * [TypedBase] whose typeId picked the holder.
 */
interface DetailRow {
    fun bind(variantDetail: TypedBase)
}

/** The holder names the checkout holders implement DetailRow under. */
typealias VariantDetail = DetailRow
typealias VariantDetailBinder = DetailRow
typealias RecipientCombiner = DetailRow

/** The adapter VariantDetailViewHolder3 is built with. */
typealias VariantDetailAdapter = PriceBreakdownAdapter

/** The total row VariantDetailViewHolder3 binds. */
typealias PriceVariantDetail = PriceTotalItem
