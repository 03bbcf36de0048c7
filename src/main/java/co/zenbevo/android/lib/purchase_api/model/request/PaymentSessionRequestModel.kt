/*
 * Requests a payment session for a basket with a chosen payment method; the authorize and cancel
 * redirects are optional and default to null.
 */
package co.zenbevo.android.lib.purchase_api.model.request

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PaymentSessionRequestModel(
    val paymentMethodId: String,
    val basketId: String,
    val authorizeRedirect: String? = null,
    val cancelRedirect: String? = null,
) : Parcelable
