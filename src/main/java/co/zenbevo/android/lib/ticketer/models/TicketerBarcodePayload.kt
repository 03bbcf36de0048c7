package co.zenbevo.android.lib.ticketer.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Data encoded into a ticket barcode. Serialized with kotlinx.serialization
 * and passed between components as a [Parcelable].
 */
@Serializable
@Parcelize
public data class TicketerBarcodePayload(
    val field0: String,
    val field1: String,
    val field2: String,
    val ticketId: String,
    val passengerId: String,
    val productId: String,
    val validTo: String,
    // Optional; left out of the serialized form when null
    val validLocations: String? = null,
    val operatorId: String,
    val field10: String,
    val serverSignature: String,
    val validFrom: String,
) : Parcelable
