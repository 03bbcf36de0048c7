/*
 * Holds one ticket's payload, serializable through kotlinx.serialization and passable between
 * Android components as a Parcelable; only subProductId is optional, defaulting to null.
 */
package co.zenbevo.android.lib.utqr.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class UtQrTicketPayload(
    val version: Int,
    val operatorId: String,
    val ticketId: String,
    val passengerId: String,
    val productId: String,
    val subProductId: String? = null,
    val validFrom: String,
    val validTo: String,
    val serverVerification: String
) : Parcelable
