/*
 * Wraps a URN string as a Parcelable whose identity is that string alone. toString, equals and
 * hashCode all use only urn, and parceling writes and reads this single string.
 */
package co.zenbevo.android.lib.barcode_scanner.renvoto

import android.os.Parcel
import android.os.Parcelable

class RenvoTo(val urn: String) : Parcelable {

    override fun toString(): String {
        return urn
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RenvoTo> = object : Parcelable.Creator<RenvoTo> {
            override fun createFromParcel(parcel: Parcel): RenvoTo {
                // The !! throws NullPointerException if the parcel holds a null string at this
                // position.
                return RenvoTo(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<RenvoTo?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(urn)
    }

    /**
     * Two instances with the same urn are equal, which matches hashCode below.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is RenvoTo) {
            return false
        }
        return urn == other.urn
    }

    override fun hashCode(): Int {
        return urn.hashCode()
    }
}
