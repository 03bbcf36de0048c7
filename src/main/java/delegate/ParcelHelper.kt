package delegate

import android.os.BadParcelableException
import android.os.Parcel
import android.os.Parcelable

/** Play services' parcel helpers for its binder calls (play-services-maps' internal Codecs). */
object ParcelHelper {
    /** Throws when the call's data holds more than its arguments, which were all read. */
    @JvmStatic
    fun checkNoDataAvail(data: Parcel) {
        val left = data.dataAvail()
        if (left > 0) throw BadParcelableException("Parcel data not fully consumed, unread size: $left")
    }

    /** A parcelable written with a presence flag (0 = null) ahead of it. */
    @JvmStatic
    fun <T : Parcelable> readParcelable(data: Parcel, creator: Parcelable.Creator<T>): T? =
        if (data.readInt() == 0) null else creator.createFromParcel(data)

    /** Writes [value] after a presence flag (0 = null), as [readParcelable] reads it. */
    /** Writes [value]'s binder (null for none), as Play services writes an interface into a reply. */
    @JvmStatic
    fun writeParcelable(reply: Parcel, value: android.os.IInterface?) {
        reply.writeStrongBinder(value?.asBinder())
    }

    @JvmStatic
    fun writeParcelable(reply: Parcel, value: Parcelable?) {
        if (value == null) {
            reply.writeInt(0)
        } else {
            reply.writeInt(1)
            value.writeToParcel(reply, Parcelable.PARCELABLE_WRITE_RETURN_VALUE)
        }
    }
}
