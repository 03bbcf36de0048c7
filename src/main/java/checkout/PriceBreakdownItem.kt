/*
 * Row with type code 2 wrapping one PriceBreakdownItemModel from the shared models library.
 * Equality and hashing delegate entirely to that model, so two rows match exactly when their
 * models do, and identical references short-circuit.
 */
package checkout

import co.zenbevo.android.lib.models_common.priceBreakdown.PriceBreakdownItemModel

class PriceBreakdownItem : TypedBase {
    val priceBreakdownModel: PriceBreakdownItemModel

    constructor(priceBreakdownModel: PriceBreakdownItemModel) : super(2) {
        this.priceBreakdownModel = priceBreakdownModel
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return if (other !is PriceBreakdownItem) {
            false
        } else priceBreakdownModel == other.priceBreakdownModel
    }

    override fun hashCode(): Int {
        return priceBreakdownModel.hashCode()
    }

    override fun toString(): String {
        return "PriceBreakdown(priceBreakdownModel=$priceBreakdownModel)"
    }
}
