/*
 * Holds one payment session string, read from JSON and passed as a Parcelable.
 */
package co.zenbevo.android.lib.purchase_api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class PaymentSessionModel(
    val session: String
) : Parcelable
