package co.zenbevo.android.lib.travel_tokens.model

import android.os.Parcel
import android.os.Parcelable

/** Kind of a travel token; a token provider handles one kind. */
enum class TravelTokenType : Parcelable {
    Contactless,
    Smartcard;

    override fun describeContents(): Int = 0

    // Written by name, as the parcel readers read it back with valueOf.
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelTokenType> = object : Parcelable.Creator<TravelTokenType> {
            override fun createFromParcel(`in`: Parcel): TravelTokenType = valueOf(`in`.readString()!!)

            override fun newArray(size: Int): Array<TravelTokenType?> = arrayOfNulls(size)
        }

        /** The type of that name, or null for a type this app doesn't know. */
        fun fromNameOrNull(name: String): TravelTokenType? = entries.firstOrNull { it.name == name }
    }
}
