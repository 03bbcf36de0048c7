/*
 * Describes a route shown in a passenger trip by a required name and four optional strings, and
 * can be encoded through kotlinx.serialization or an Android Parcel. The parcel form is just the
 * five strings in constructor order, so writeToParcel and createFromParcel must list them in the
 * same order.
 */
package co.zenbevo.android.lib.trips.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class PassengerTripRouteModel(
    val name: String,
    val routeId: String? = null,
    val color: String? = null,
    val textColor: String? = null,
    val destination: String? = null
) : Parcelable {

    override fun toString(): String =
        "PassengerTripRouteModel(name=$name, routeId=$routeId, color=$color, textColor=$textColor, destination=$destination)"

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassengerTripRouteModel) return false

        if (name != other.name) return false
        if (routeId != other.routeId) return false
        if (color != other.color) return false
        if (textColor != other.textColor) return false
        if (destination != other.destination) return false

        return true
    }

    /**
     * Folds in each field with the factor 31 and counts a null as 0, so objects that equals treats
     * as equal always get the same hash.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + (routeId?.hashCode() ?: 0)
        result = 31 * result + (color?.hashCode() ?: 0)
        result = 31 * result + (textColor?.hashCode() ?: 0)
        result = 31 * result + (destination?.hashCode() ?: 0)
        return result
    }

    /**
     * Parcel.writeString accepts null, so the optional fields need no presence flags; readString
     * gives them back as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(routeId)
        dest.writeString(color)
        dest.writeString(textColor)
        dest.writeString(destination)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassengerTripRouteModel> = object : Parcelable.Creator<PassengerTripRouteModel> {
            // All five values are strings, so swapping two reads would not fail; it would silently
            // put, say, color into routeId. The !! on name holds because name is always written
            // non-null.
            override fun createFromParcel(source: Parcel): PassengerTripRouteModel =
                PassengerTripRouteModel(source.readString()!!, source.readString(), source.readString(), source.readString(), source.readString())

            override fun newArray(size: Int): Array<PassengerTripRouteModel?> = arrayOfNulls(size)
        }
    }
}
