/*
 * Describes one line of a basket-creation request, serializable with kotlinx.serialization and
 * parcelable for passing between Android components; optional fields default to null.
 */
package co.zenbevo.android.lib.purchase_api.model.request

import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer

/**
 * startDate needs ZonedDateTimeSerializer because kotlinx.serialization has no built-in serializer
 * for java.time types.
 */
@Serializable
@Parcelize
data class CreateBasketRequestItemModel(
    val productId: String,
    val productVariantId: String,
    val quantity: Int,
    @Serializable(ZonedDateTimeSerializer::class)
    val startDate: ZonedDateTime? = null,
    val smartcardId: String? = null,
    val smartcardNumber: String? = null,
    val metadata: Map<String, String>? = null
) : Parcelable
