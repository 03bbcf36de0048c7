package wallet

import android.os.Parcel
import android.os.Parcelable

/**
 * Writes a parcelable into a binder call's parcel the way Play services' interfaces read it
 * (zzc.zza): a 1 and the value, or a 0 for null.
 */
object ParcelWriter {
    fun writeParcelable(parcel: Parcel, value: Parcelable?) {
        if (value == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            value.writeToParcel(parcel, 0)
        }
    }

    fun writeTyped(parcel: Parcel, value: Parcelable?) = writeParcelable(parcel, value)

    fun write(parcel: Parcel, value: Parcelable?) = writeParcelable(parcel, value)
}
