/*
 * Carries an optional icon key and tint color for a passenger trip through an Android Parcel or
 * kotlinx serialization. writeToParcel writes iconKey and then tintColor, and createFromParcel
 * reads them in that order, so the two methods must change together.
 */
package co.zenbevo.android.lib.trips.models

import android.os.Parcel
import android.os.Parcelable

@kotlinx.serialization.Serializable
class PassengerTripIconModel(
    val iconKey: String? = null,
    val tintColor: String? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassengerTripIconModel> =
            object : Parcelable.Creator<PassengerTripIconModel> {
                override fun createFromParcel(parcel: Parcel): PassengerTripIconModel {
                    // Kotlin evaluates arguments left to right, so the first readString becomes
                    // iconKey and the second becomes tintColor. A null written for either field
                    // comes back as null.
                    return PassengerTripIconModel(parcel.readString(), parcel.readString())
                }

                override fun newArray(size: Int): Array<PassengerTripIconModel?> = arrayOfNulls(size)
            }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.iconKey)
        out.writeString(this.tintColor)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PassengerTripIconModel(iconKey=$iconKey, tintColor=$tintColor)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != javaClass) {
            return false
        }

        other as PassengerTripIconModel

        if (iconKey != other.iconKey) {
            return false
        } else if (tintColor != other.tintColor) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        // A null field adds 0, so an icon with both fields null hashes to 0.
        var hash = (iconKey?.hashCode() ?: 0) * 31
        hash += (tintColor?.hashCode() ?: 0)
        return hash
    }
}
