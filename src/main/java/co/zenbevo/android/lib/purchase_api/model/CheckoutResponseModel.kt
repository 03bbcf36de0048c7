package co.zenbevo.android.lib.purchase_api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Neither field has a default, so decoding fails if either is missing.
 * checkoutId is only in an async checkout's answer (PurchaseService.completeCheckout completes it).
 */
@Serializable
@Parcelize
data class CheckoutResponseModel(val status: CheckoutStatus, val pollDelay: Long, val checkoutId: String? = null) : Parcelable
