/*
 * Total row with type code 3 wrapping the whole PriceBreakdownModel rather than a single line
 * item. Equality and hashing defer to that model, so rows holding equal models compare equal and
 * share a hash code.
 */
package checkout

import co.zenbevo.android.lib.models_common.priceBreakdown.PriceBreakdownModel

class PriceTotalItem : TypedBase {
    val priceBreakdownModel: PriceBreakdownModel

    constructor(priceBreakdownModel: PriceBreakdownModel) : super(3) {
        this.priceBreakdownModel = priceBreakdownModel
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PriceTotalItem) {
            return false
        }
        return if (priceBreakdownModel != other.priceBreakdownModel) {
            false
        } else true
    }

    override fun hashCode(): Int {
        return priceBreakdownModel.hashCode()
    }

    override fun toString(): String {
        return "PriceTotal(priceBreakdownModel=$priceBreakdownModel)"
    }
}
