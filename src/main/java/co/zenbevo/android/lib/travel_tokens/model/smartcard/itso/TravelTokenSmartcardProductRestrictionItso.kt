/*
 * Holds one product restriction as five optional fields, which can be serialized with kotlinx or
 * passed through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order: typ, ptyp, then the three strings. Moving a field on one side shifts
 * every later read on the other.
 */
package co.zenbevo.android.lib.travel_tokens.model.smartcard.itso

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class TravelTokenSmartcardProductRestrictionItso(
        val typ: Int? = null,
        val ptyp: Int? = null,
        val cpicc: String? = null,
        val entitlement: String? = null,
        val concessionaryClass: String? = null
) : Parcelable {

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    // Each nullable Int is written as a presence flag (0 or 1) followed by its value.
    override fun writeToParcel(out: Parcel, i: Int) {
        out.apply {
            typ?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            ptyp?.let { writeInt(1); writeInt(it) } ?: writeInt(0)
            // Strings are written as they are, because Parcel's writeString and readString carry
            // null themselves.
            writeString(cpicc)
            writeString(entitlement)
            writeString(concessionaryClass)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelTokenSmartcardProductRestrictionItso> =
            object : Parcelable.Creator<TravelTokenSmartcardProductRestrictionItso> {
                // A flag of 0 gives null and reads no value; any other flag means the next int is
                // the value. For example, typ = 5 is written as 1, 5 and read back as 5.
                override fun createFromParcel(parcel: Parcel): TravelTokenSmartcardProductRestrictionItso =
                    TravelTokenSmartcardProductRestrictionItso(
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        if (parcel.readInt() == 0) null else parcel.readInt(),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )

                override fun newArray(size: Int): Array<TravelTokenSmartcardProductRestrictionItso?> =
                    arrayOfNulls(size)
            }
    }
}
