package co.zenbevo.android.lib.purchase_api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either is missing.
 */
@Serializable
@Parcelize
data class CheckoutResponseModel(val status: CheckoutStatus, val pollDelay: Long) : Parcelable
