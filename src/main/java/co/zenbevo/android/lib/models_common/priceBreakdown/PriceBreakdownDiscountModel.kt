/*
 * Holds an optional coupon code for a discount, null when absent; Parcelable and
 * kotlinx-serializable.
 */
package co.zenbevo.android.lib.models_common.priceBreakdown

import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class PriceBreakdownDiscountModel(
        val couponCode: String? = null
) : Parcelable
