/*
 * One basket line, a product variant and its quantity, read from JSON and passed as a Parcelable.
 */
package co.zenbevo.android.lib.purchase_api.model

import android.os.Parcelable
import co.zenbevo.android.lib.models_common.products.ProductVariantModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON keys productVariantId and productVariant fill variantId and variant.
 */
@Serializable
@Parcelize
data class BasketItemModel(
    val productId: String,

    @SerialName("productVariantId")
    val variantId: String,

    @SerialName("productVariant")
    val variant: ProductVariantModel,

    val quantity: Int
) : Parcelable
