/*
 * Holds one page of products read from JSON, with its agency id, links and timestamp, and can be
 * written to a Parcel. It also looks up a product by its id.
 */
package co.zenbevo.android.lib.models_common.products

import android.os.Parcelable
import co.zenbevo.android.lib.networking.model.LinkModel
import java.time.Instant
import java.time.ZoneOffset
import java.time.ZonedDateTime
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer

/**
 * The JSON key "items" fills products. When the payload has no timestamp, the value falls back to
 * the Unix epoch in UTC rather than null.
 */
@Serializable
@Parcelize
data class ProductListModel(
    val agencyId: String? = null,
    @SerialName("items")
    val products: List<ProductModel>,

    @SerialName("_links")
    val _links: List<LinkModel>,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val timestamp: ZonedDateTime = Instant.EPOCH.atZone(ZoneOffset.UTC)
) : Parcelable {
    /**
     * Scans products in order and returns the first whose productId equals the argument. It
     * returns null when none matches, and later duplicates are never reached.
     */
    fun findProduct(productId: String): ProductModel? {
        return products.find { it.productId == productId }
    }
}
