/*
 * Holds one snapshot of what a custom-location panel shows: the location, its saved name and
 * favourite flag, two display switches and the user's GPS position. Two snapshots are equal only
 * when all six fields match, and hashCode folds in the same six fields.
 */
package app.infopanel

import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.location.GPSLocationModel

internal class CustomLocationData(
    val customLocation: AgencyCustomLocationModel?,
    val customName: String?,
    val isFavourite: Boolean?,
    val customLinksEnabled: Boolean,
    val userLocation: GPSLocationModel?,
    val useHybridDistanceUnits: Boolean
) {

    /**
     * Fields are compared in declaration order, and the first mismatch returns false. Nullable
     * fields compare with ==, so two nulls count as equal.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is CustomLocationData) {
            return false
        }
        val other = obj as CustomLocationData?
        return if (this.customLocation != other!!.customLocation) {
            false
        } else if (this.customName != other.customName) {
            false
        } else if (this.isFavourite != other.isFavourite) {
            false
        } else if (this.customLinksEnabled != other.customLinksEnabled) {
            false
        } else if (this.userLocation != other.userLocation) {
            false
        } else {
            this.useHybridDistanceUnits == other.useHybridDistanceUnits
        }
    }

    /**
     * Each field is mixed in with the 31-multiplier scheme. A null field adds 0, and the booleans
     * add 1231 or 1237, as java.lang.Boolean.hashCode does. Int arithmetic wraps on overflow. With
     * every nullable field null and both booleans false, the steps give 0, 0, 0, then 1237, then
     * 1237*31=38347, and finally 38347*31+1237=1189994.
     */
    override fun hashCode(): Int {
        val customLocationHash = if (this.customLocation != null) this.customLocation!!.hashCode() else 0
        var result = customLocationHash * 31 + if (this.customName != null) this
            .customName!!.hashCode() else 0
        result = result * 31 + if (this.isFavourite != null)
            this.isFavourite!!.hashCode()
        else
            0
        result = result * 31 + if (this.customLinksEnabled) 1231 else 1237
        result = result * 31 + if (this.userLocation != null) this
            .userLocation .hashCode() else 0
        result = result * 31 + if (this.useHybridDistanceUnits) 1231 else 1237
        return result
    }

    override fun toString(): String {
        return "CustomLocationData(customLocation=" + this.customLocation + ", customName=" + this
            .customName + ", isFavourite=" + this.isFavourite + ", customLinksEnabled=" + this
            .customLinksEnabled + ", userLocation=" + this.userLocation + ", useHybridDistanceUnits=" + this
            .useHybridDistanceUnits + ")"
    }
}
