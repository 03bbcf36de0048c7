/*
 * Holds a plain latitude/longitude pair that can be parcelled and compared. Equality and hashing
 * use only the two coordinates.
 */
package co.zenbevo.android.lib.location

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
open class LocationModel(
    open val latitude: Double,
    open val longitude: Double
) : Parcelable {

    /**
     * Final, so every subclass reports 0, meaning no special contents such as file descriptors.
     */
    final override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LocationModel> = object : Parcelable.Creator<LocationModel> {
            override fun createFromParcel(parcel: Parcel): LocationModel {
                // Reads latitude then longitude, the same order writeToParcel uses.
                return LocationModel(parcel.readDouble(), parcel.readDouble())
            }

            override fun newArray(size: Int): Array<LocationModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any LocationModel, including a subclass instance, is compared, and only by its
        // coordinates.
        if (other !is LocationModel) return false

        if (latitude != other.latitude) return false
        if (longitude != other.longitude) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two coordinate hashes with the multiplier 31, so coordinates that are equal
        // give equal hashes.
        var result = latitude.hashCode()
        result = 31 * result + longitude.hashCode()
        return result
    }

}
