/*
 * Wraps the name of one route affected by a disruption, usable with kotlinx serialization and as a
 * Parcelable. Its parcel form is only the name string, which JourneyDisruptionModel writes and
 * reads inline for each element of its routes list. equals and hashCode both depend on routeName
 * alone.
 */
package co.zenbevo.android.lib.journey_planning_api.impl.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class JourneyDisruptionRouteModel(val routeName: String) : Parcelable {

    override fun describeContents() = 0

    override fun toString(): String {
        return "JourneyDisruptionRouteModel(routeName=$routeName)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JourneyDisruptionRouteModel) return false
        if (routeName != other.routeName) return false
        return true
    }

    override fun hashCode(): Int {
        return routeName.hashCode()
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(routeName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JourneyDisruptionRouteModel> {
            override fun createFromParcel(parcel: Parcel): JourneyDisruptionRouteModel {
                // The !! throws NullPointerException if the string at this parcel position is
                // null, as happens when the reader is out of step with the writer.
                return JourneyDisruptionRouteModel(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<JourneyDisruptionRouteModel?> = arrayOfNulls(size)
        }
    }
}
