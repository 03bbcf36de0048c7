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
    val title: String,
    val subTitle: String,
    val description: String,
    val ticketId: String,
    val ticketRef: String,
    val productId: String,
    val bundleId: String,
    // Optional; left out of the serialized form when null
    val productVariantPrice: String? = null,
    val agencyId: String,
    val purchasePrice: String,
    val productVariantId: String,
    val activationExpiryDuration: String,
) : Parcelable
