/*
 * Holds an agency's id, name and two color strings as a value that can be both serialized with
 * kotlinx.serialization and passed as an Android Parcelable. Equality, hashing and toString all
 * use the same four fields. The parcel is written and read in one fixed order: agencyId, name,
 * color, textColor.
 */
package co.zenbevo.android.lib.trips.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class PassengerTripAgencyModel(
    val agencyId: String? = null,
    val name: String,
    val color: String? = null,
    val textColor: String? = null,
) : Parcelable {
    /**
     * Folds the four fields together with the usual 31 multiplier; hashCode on a null String?
     * gives 0, so null optional fields hash without throwing.
     */
    override fun hashCode() = (((
            agencyId.hashCode() * 31) + name.hashCode()) * 31 + color.hashCode()) * 31 + textColor.hashCode()


    override fun toString(): String =
        "PassengerTripAgencyModel(agencyId=$agencyId, name=$name, color=$color, textColor=$textColor)"

    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassengerTripAgencyModel) return false

        if (agencyId != other.agencyId) return false
        if (name != other.name) return false
        if (color != other.color) return false
        if (textColor != other.textColor) return false

        return true
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(agencyId)
        out.writeString(name)
        out.writeString(color)
        out.writeString(textColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassengerTripAgencyModel> =
            object : Parcelable.Creator<PassengerTripAgencyModel> {
                // Reads in the exact order writeToParcel wrote; name is the only field asserted
                // non-null, matching its non-null type.
                override fun createFromParcel(parcel: Parcel) = PassengerTripAgencyModel(
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readString(),
                    parcel.readString(),
                )

                override fun newArray(size: Int) = arrayOfNulls<PassengerTripAgencyModel>(size)
            }
    }
}
