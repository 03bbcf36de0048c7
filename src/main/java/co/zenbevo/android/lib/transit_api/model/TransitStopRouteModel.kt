/*
 * Describes one route serving a stop, readable from JSON, where the keys "color" and "textColor"
 * fill the two hex-code fields, and passable between Android components as a Parcelable. Equality,
 * hashing and the string form are written by hand over the same five fields, leaving operatorName
 * out of all three.
 */
package co.zenbevo.android.lib.transit_api.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Parcelize
@Serializable
public class TransitStopRouteModel(
    public val name: String,
    public val routeId: String,
    @SerialName("color")
    public val colorHexCode: String? = null,
    @SerialName("textColor")
    public val textColorHexCode: String? = null,
    public val destination: String? = null,
    public val operatorName: String? = null,
) : Parcelable {

    /**
     * Prints every field but operatorName, with a null field shown as "null".
     */
    override fun toString(): String =
            StringBuilder()
                    .append("TransitStopRouteModel(")
                    .append("name=").append(name)
                    .append(", routeId=").append(routeId)
                    .append(", colorHexCode=").append(colorHexCode)
                    .append(", textColorHexCode=").append(textColorHexCode)
                    .append(", destination=").append(destination)
                    .append(')')
                    .toString()

    /**
     * Folds the five compared fields in with a multiplier of 31, and a null counts as 0, so
     * objects equal under equals always share a hash.
     */
    override fun hashCode(): Int =
            ((((name.hashCode() * 31 + routeId.hashCode()) * 31 + (colorHexCode?.hashCode() ?: 0)) * 31 +
                    (textColorHexCode?.hashCode() ?: 0)) * 31) + (destination?.hashCode() ?: 0)

    /**
     * Two routes that differ only in operatorName count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TransitStopRouteModel) return false
        if (name != other.name) return false
        if (routeId != other.routeId) return false
        if (colorHexCode != other.colorHexCode) return false
        if (textColorHexCode != other.textColorHexCode) return false
        if (destination != other.destination) return false
        return true
    }
}
