/*
 * Describes one product as read from JSON: its ids, an optional description, a validation type,
 * optional colours and tags, its variants and its links. It can also be written to a Parcel.
 */
package co.zenbevo.android.lib.models_common.products

import android.os.Parcelable
import co.zenbevo.android.lib.models_common.validation.ValidationType
import co.zenbevo.android.lib.networking.model.LinkModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing validationType becomes ValidationType.Unknown. The colour fields read the JSON keys
 * "primaryColor" and "secondaryColor" and keep the hex text unparsed. Tags stay null when absent,
 * while variants and _links are required.
 */
@Serializable
@Parcelize
public data class ProductModel(
    val productId: String,
    val name: String,
    val description: String? = null,
    val agencyId: String,
    val validationType: ValidationType = ValidationType.Unknown,

    @SerialName("primaryColor")
    val primaryColorHexCode: String? = null,
    @SerialName("secondaryColor")
    val secondaryColorHexCode: String? = null,
    val tags: List<ProductTagModel>? = null,
    val variants: List<ProductVariantModel>,

    @SerialName("_links")
    val _links: List<LinkModel>
) : Parcelable {
    /** The product's id under the shorter name the product lists read. */
    val id: String get() = productId
}
