package app.util2

import android.os.Parcel
import android.os.Parcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader

/**
 * Reads safe-parcel objects (an object header, then fields that each start with an int header)
 * under the names the parcel creators call. Each member forwards to Play services'
 * SafeParcelReader; a name it lacks reads as the member named beside it.
 */
object ParcelFieldReader {
    /** Reads the object header and returns the position where the object's fields end. */
    fun readHeader(parcel: Parcel) = SafeParcelReader.validateObjectHeader(parcel)
    fun validateObjectHeader(parcel: Parcel) = SafeParcelReader.validateObjectHeader(parcel)

    /** Throws unless the position is exactly [end], the value readHeader returned. */
    fun finishHeader(parcel: Parcel, end: Int) = SafeParcelReader.ensureAtEnd(parcel, end)
    fun ensureEnd(parcel: Parcel, end: Int) = SafeParcelReader.ensureAtEnd(parcel, end)
    fun ensureAtEnd(parcel: Parcel, end: Int) = SafeParcelReader.ensureAtEnd(parcel, end)

    /** Moves the position past the field of [header]. */
    fun skipField(parcel: Parcel, header: Int) = SafeParcelReader.skipUnknownField(parcel, header)
    fun skipUnknownField(parcel: Parcel, header: Int) = SafeParcelReader.skipUnknownField(parcel, header)

    fun readInt(parcel: Parcel, header: Int) = SafeParcelReader.readInt(parcel, header)
    fun readLong(parcel: Parcel, header: Int) = SafeParcelReader.readLong(parcel, header)
    fun readBoolean(parcel: Parcel, header: Int) = SafeParcelReader.readBoolean(parcel, header)
    fun readDouble(parcel: Parcel, header: Int) = SafeParcelReader.readDouble(parcel, header)

    fun createString(parcel: Parcel, header: Int) = SafeParcelReader.createString(parcel, header)
    fun readString(parcel: Parcel, header: Int) = SafeParcelReader.createString(parcel, header)

    fun createBundle(parcel: Parcel, header: Int) = SafeParcelReader.createBundle(parcel, header)
    fun readBundle(parcel: Parcel, header: Int) = SafeParcelReader.createBundle(parcel, header)

    fun createByteArray(parcel: Parcel, header: Int) = SafeParcelReader.createByteArray(parcel, header)
    fun readByteArray(parcel: Parcel, header: Int) = SafeParcelReader.createByteArray(parcel, header)

    fun createStringArray(parcel: Parcel, header: Int) = SafeParcelReader.createStringArray(parcel, header)
    fun readStringArray(parcel: Parcel, header: Int) = SafeParcelReader.createStringArray(parcel, header)

    fun readIntArray(parcel: Parcel, header: Int) = SafeParcelReader.createIntArray(parcel, header)
    fun createStringList(parcel: Parcel, header: Int) = SafeParcelReader.createStringList(parcel, header)
    fun createIntegerList(parcel: Parcel, header: Int) = SafeParcelReader.createIntegerList(parcel, header)

    fun <T : Parcelable> createParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>) =
        SafeParcelReader.createParcelable(parcel, header, creator)
    fun <T : Parcelable> readParcelable(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>) =
        SafeParcelReader.createParcelable(parcel, header, creator)
    fun <T : Parcelable> readTypedObject(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>) =
        SafeParcelReader.createParcelable(parcel, header, creator)

    fun <T> createTypedArray(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>) =
        SafeParcelReader.createTypedArray(parcel, header, creator)

    fun <T> createTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>) =
        SafeParcelReader.createTypedList(parcel, header, creator)
    fun <T> readTypedList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>) =
        SafeParcelReader.createTypedList(parcel, header, creator)
    fun <T> readTypedArrayList(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>) =
        SafeParcelReader.createTypedList(parcel, header, creator)
}
