/*
 * Holds a travel token's optional icon key and background colour, read from the JSON key
 * backgroundColor and passable as an Android Parcelable.
 */
package co.zenbevo.android.lib.travel_tokens.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
data class TravelTokenIconModel(
    val iconKey: String? = null,
    @SerialName("backgroundColor")
    val backgroundColorHex: String? = null,
) : Parcelable
