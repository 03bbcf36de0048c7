package co.zenbevo.android.lib.models_common.priceBreakdown

import kotlinx.serialization.Serializable

/**
 * What a line of a price breakdown is; stored parcels keep the ordinal order (ProductPrice 0 to
 * Discount 4), and any other type reads as Unknown.
 */
@Serializable
enum class PriceBreakdownItemType {
    ProductPrice,
    HandlingFee,
    ApplicationFee,
    MicrotransactionFee,
    Discount,
    Unknown,
}
