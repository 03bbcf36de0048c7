/*
 * Wraps a single coupon code for both JSON serialization and Parcelable passing.
 */
package co.zenbevo.android.lib.purchase_api.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The code property has no default, so decoded input must contain it.
 */
@Parcelize
@Serializable
data class CouponRequestModel(
    val code: String
) : Parcelable
