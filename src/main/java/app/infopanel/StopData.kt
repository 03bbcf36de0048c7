/*
 * Holds one snapshot of what a stop panel shows: the stop, its saved name and favourite flag, the
 * user's position, a tracked arrival, a chosen schedule time and two display switches. equals
 * compares all eight fields and hashCode mixes in the same eight, so snapshots built from equal
 * inputs are equal.
 */
package app.infopanel

import app.stop.monitor.StopTarget
import co.zenbevo.android.lib.location.GPSLocationModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import java.time.LocalDateTime

internal class StopData(
    val stop: TransitStopModel?,
    val customName: String?,
    val isFavourite: Boolean?,
    val userLocation: GPSLocationModel?,
    val trackedArrival: StopTarget?,
    val customLinksEnabled: Boolean,
    val futureScheduleTime: LocalDateTime?,
    val useHybridDistanceUnits: Boolean
) {

    /**
     * Fields are compared in declaration order, and the first mismatch returns false. stop is
     * compared with its own equals.
     */
    override fun equals(obj: Any?): Boolean {
        if (this === obj) {
            return true
        }
        if (obj !is StopData) {
            return false
        }
        val other = obj as StopData?
        return if (this.stop != other!!.stop) {
            false
        } else if (this.customName != other.customName) {
            false
        } else if (this.isFavourite != other.isFavourite) {
            false
        } else if (this.userLocation != other.userLocation) {
            false
        } else if (this.trackedArrival != other.trackedArrival) {
            false
        } else if (this.customLinksEnabled != other.customLinksEnabled) {
            false
        } else if (this.futureScheduleTime != other.futureScheduleTime) {
            false
        } else {
            this.useHybridDistanceUnits == other.useHybridDistanceUnits
        }
    }

    /**
     * stop contributes through the hash of its id rather than of the whole model. The other fields
     * follow the 31-multiplier fold, with null as 0 and booleans as 1231 or 1237, in Int
     * arithmetic that wraps on overflow.
     */
    override fun hashCode(): Int {
        val stopHash = if (this.stop != null) this.stop .id.hashCode() else 0
        var result = stopHash * 31 + if (this.customName != null) this
            .customName .hashCode() else 0
        result = result * 31 + if (this.isFavourite != null)
            this.isFavourite .hashCode()
        else
            0
        result = result * 31 + if (this.userLocation != null) this
            .userLocation .hashCode() else 0
        result = result * 31 + if (this.trackedArrival != null)
            this.trackedArrival .hashCode()
        else
            0
        // Example with every nullable field null and both booleans true: the first five steps stay
        // 0, this step gives 1231, futureScheduleTime gives 1231*31=38161, and the last step gives
        // 38161*31+1231=1184222.
        result = result * 31 + if (this.customLinksEnabled) 1231 else 1237
        result = result * 31 + if (this.futureScheduleTime != null)
            this.futureScheduleTime .hashCode()
        else
            0
        result = result * 31 + if (this.useHybridDistanceUnits) 1231 else 1237
        return result
    }

    override fun toString(): String {
        return "StopData(stop=" + this.stop + ", customName=" + this.customName + ", isFavourite=" + this
            .isFavourite + ", userLocation=" + this.userLocation + ", trackedArrival=" + this
            .trackedArrival + ", customLinksEnabled=" + this.customLinksEnabled + ", futureScheduleTime=" + this.futureScheduleTime  + ", useHybridDistanceUnits=" + this
            .useHybridDistanceUnits + ")"
    }
}
