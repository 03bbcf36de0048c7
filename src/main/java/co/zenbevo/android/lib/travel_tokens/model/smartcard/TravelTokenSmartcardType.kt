package co.zenbevo.android.lib.travel_tokens.model.smartcard

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

/** Kind of smartcard; an ITSO card carries its itso details. */
@Serializable
enum class TravelTokenSmartcardType : Parcelable {
    Itso,
    Unknown;

    override fun describeContents(): Int = 0

    // Written by name, as the parcel readers read it back with valueOf.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelTokenSmartcardType> = object : Parcelable.Creator<TravelTokenSmartcardType> {
            override fun createFromParcel(`in`: Parcel): TravelTokenSmartcardType = valueOf(`in`.readString()!!)

            override fun newArray(size: Int): Array<TravelTokenSmartcardType?> = arrayOfNulls(size)
        }
    }
}
