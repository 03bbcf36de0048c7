/*
 * Kinds of favourite, each serialized under the mixed-case name given by SerialName rather than
 * its constant's name.
 */
package co.zenbevo.android.lib.favourites_api.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Supported favourite types
 */
@Serializable
enum class FavouriteType {
    @SerialName("TransitStop")
    TRANSIT_STOP,

    @SerialName("Place")
    PLACE,

    @SerialName("CustomLocation")
    CUSTOM_LOCATION,

    @SerialName("Unknown")
    UNKNOWN
}
