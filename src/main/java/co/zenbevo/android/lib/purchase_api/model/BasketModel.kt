package co.zenbevo.android.lib.purchase_api.model

import android.os.Parcelable
import co.zenbevo.android.lib.models_common.priceBreakdown.PriceBreakdownModel
import co.zenbevo.android.lib.networking.model.LinkModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * When the JSON omits paymentProviderRequired, it is true only for a gross amount above zero, e.g.
 * 0 gives false. This relies on purchasePrice being declared first.
 */
@Serializable
@Parcelize
data class BasketModel(
    val basketId: String,

    val purchasePrice: PriceBreakdownModel,

    val items: List<BasketItemModel>,

    // A payment provider is needed only when there is something to pay
    val paymentProviderRequired: Boolean =
        (if (purchasePrice.grossAmount.unitValue > 0) true else false),

    val countryCode: String? = null,

    val _links: List<LinkModel>,

    /**
     * Where the basket's order stands on the backend ("Open", "Paid", "Complete" once its checkout
     * has made the tickets); null when the backend does not say.
     */
    val orderStatus: String? = null
) : Parcelable {
    /** The basket's id, as the coupon calls name it. */
    val id: String get() = basketId

    /** The basket's totals, as the payment launchers read them ([purchasePrice]'s gross amount). */
    val summary: BasketSummary
        get() = BasketSummary(purchasePrice.grossAmount)

    /** The label a payment sheet shows for the total: the variants' names. */
    val label: String
        get() = items.joinToString(", ") { it.variant.name }
}
