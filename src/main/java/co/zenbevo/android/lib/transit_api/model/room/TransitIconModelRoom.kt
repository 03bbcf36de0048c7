/*
 * Holds how an icon is drawn as a serializable value: an optional icon key, a required background
 * color code, an optional tint and a stop density. Equality and hashing cover all four fields, so
 * two instances count as the same only when every field matches, and they can be deduplicated or
 * used as map keys by content.
 */
package co.zenbevo.android.lib.transit_api.model.room

import co.zenbevo.android.lib.models_common.icons.StopDensity
import kotlinx.serialization.Serializable

@Serializable
class TransitIconModelRoom(
        val iconKey: String? = null,
        val backgroundColorHexCode: String,
        val tintColorHexCode: String? = null,
        val stopDensity: StopDensity
) {
    /**
     * Folds the fields with multiplier 31 in declaration order, and a null optional field adds 0;
     * with both iconKey and tint null, only background color and density change the result.
     */
    override fun hashCode(): Int {
        var result = iconKey?.hashCode() ?: 0
        result = 31 * result + backgroundColorHexCode.hashCode()
        result = 31 * result + (tintColorHexCode?.hashCode() ?: 0)
        result = 31 * result + stopDensity.hashCode()
        return result
    }

    /**
     * Compares the same four fields that hashCode uses, so equal objects always produce equal
     * hashes.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitIconModelRoom) return false

        if (iconKey != other.iconKey) return false
        if (backgroundColorHexCode != other.backgroundColorHexCode) return false
        if (tintColorHexCode != other.tintColorHexCode) return false
        if (stopDensity != other.stopDensity) return false

        return true
    }

    override fun toString(): String {
        return "TransitIconModelRoom(iconKey=$iconKey, backgroundColorHexCode=$backgroundColorHexCode, tintColorHexCode=$tintColorHexCode, stopDensity=$stopDensity)"
    }


}
