/*
 * Holds one snapshot of what a place panel shows, compared field by field. Three getters re-expose
 * isFavourite, customName and useHybridDistanceUnits under other names.
 */
package app.infopanel

import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel

internal class PlaceData(
    val place: PlaceModel?,
    val customName: String?,
    val isFavourite: Boolean?,
    val userLocation: GPSLocationModel?,
    val useHybridDistanceUnits: Boolean
) {

    /**
     * All five fields must match, and a null field equals only another null.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is PlaceData) {
            return false
        }
        val other = obj as PlaceData?
        return if (this.place != other!!.place) {
            false
        } else if (this.customName != other.customName) {
            false
        } else if (this.isFavourite != other.isFavourite) {
            false
        } else if (this.userLocation != other.userLocation) {
            false
        } else {
            this.useHybridDistanceUnits == other.useHybridDistanceUnits
        }
    }

    /**
     * Uses the same 31-multiplier fold as the other snapshot classes, with null as 0 and booleans
     * as 1231 or 1237. Example: with only useHybridDistanceUnits true and every nullable field
     * null, the four nullable steps stay 0, then 0*31+1231 gives 1231.
     */
    override fun hashCode(): Int {
        val placeHashCode = if (place != null) place.hashCode() else 0
        var result = placeHashCode * 31 + if (this.customName != null) this
            .customName .hashCode() else 0
        result = result * 31 + if (this.isFavourite != null)
            this.isFavourite.hashCode()
        else
            0
        result = result * 31 + if (this.userLocation != null) this
            .userLocation .hashCode() else 0
        result = result * 31 + if (this.useHybridDistanceUnits) 1231 else 1237
        return result
    }

    /** The names MultiTypeCallback kind 3 (the place row mapper) reads. */
    val selected: Boolean? get() = isFavourite
    val title: String? get() = customName
    val useWalkingTime: Boolean get() = useHybridDistanceUnits

    override fun toString(): String {
        return "PlaceData(place=" + this.place + ", customName=" + this.customName + ", isFavourite=" + this
            .isFavourite + ", userLocation=" + this.userLocation + ", useHybridDistanceUnits=" + this
            .useHybridDistanceUnits + ")"
    }
}
