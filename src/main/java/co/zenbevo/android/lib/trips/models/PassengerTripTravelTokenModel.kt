/*
 * Describes the travel token used on a passenger trip: a required type plus an optional
 * description, icon and scheme, encodable through kotlinx.serialization or an Android Parcel.
 * PassengerTripNodeModel writes this object inline into its own parcel, so the field order here
 * also decides how that model's parcel is read.
 */
package co.zenbevo.android.lib.trips.models

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
class PassengerTripTravelTokenModel(
    val type: PassengerTripTravelTokenType,
    val description: String? = null,
    val icon: PassengerTripIconModel? = null,
    val scheme: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassengerTripTravelTokenModel) return false

        if (type != other.type) return false
        if (description != other.description) return false
        if (icon != other.icon) return false
        if (scheme != other.scheme) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (icon?.hashCode() ?: 0)
        result = 31 * result + (scheme?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "PassengerTripTravelTokenModel(type=$type, description=$description, icon=$icon, scheme=$scheme)"

    /**
     * Parcel.writeString accepts null for description and scheme, so only the icon needs an
     * explicit presence flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeString(description)
        // The icon's fields are written inline with no marker of their own, so the 0 or 1 tells
        // the reader whether to call PassengerTripIconModel.CREATOR.
        if (icon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            icon.writeToParcel(dest, flags)
        }
        dest.writeString(scheme)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassengerTripTravelTokenModel> = object : Parcelable.Creator<PassengerTripTravelTokenModel> {
            // Reads type, description, the flagged icon and scheme in write order. valueOf throws
            // IllegalArgumentException when the stored name matches no constant of
            // PassengerTripTravelTokenType.
            override fun createFromParcel(source: Parcel): PassengerTripTravelTokenModel =
                PassengerTripTravelTokenModel(
                    PassengerTripTravelTokenType.valueOf(source.readString()!!),
                    source.readString(),
                    source.run { if (readInt() == 0) null else PassengerTripIconModel.CREATOR.createFromParcel(source) },
                    source.readString()
                )

            override fun newArray(size: Int): Array<PassengerTripTravelTokenModel?> = arrayOfNulls(size)
        }
    }
}
