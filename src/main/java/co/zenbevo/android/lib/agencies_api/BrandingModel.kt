/*
 * Holds an agency's branding as optional image URLs and color strings, and can be both serialized
 * with kotlinx.serialization and passed between Android components as a Parcelable.
 */
package co.zenbevo.android.lib.agencies_api

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only primaryColor and primaryColorCompliment lack defaults, so decoding input that omits either
 * of them fails, while any other field left out becomes null.
 */
@Serializable
@Parcelize
data class BrandingModel(
    val logoUrl: String? = null,
    val iconUrl: String? = null,
    val bgImageUrl: String? = null,
    val primaryColor: String,
    val primaryColorCompliment: String,
    val secondaryColor: String? = null,
    val secondaryColorCompliment: String? = null,
) : Parcelable
