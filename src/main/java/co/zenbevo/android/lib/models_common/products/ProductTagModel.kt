/*
 * Wraps a single product tag's name so it can be serialized and parcelled.
 */
package co.zenbevo.android.lib.models_common.products

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
data class ProductTagModel(
    val name: String
) : Parcelable
