package app.util2

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.core.content.ContextCompat

/**
 * True only when the check returns PERMISSION_GRANTED; any other result counts as not held.
 */
fun Context.hasPermission(string: String) = ContextCompat.checkSelfPermission(this, string) == PackageManager.PERMISSION_GRANTED

/**
 * Writes the Bundle to the Parcel under a header for the given field.
 * The header holds the field id and the length of the data that follows it.
 *
 * @param parcel The parcel to copy this bundle to.
 * @param offset The field id written into the header.
 * @param value Bundle to be written to the Parcel.
 */
fun writeBundle(parcel: Parcel, offset: Int, value: Bundle?) {
    // A null value writes nothing at all, not even a header, so the field is simply absent from
    // the parcel.
    if(value == null) return
    val startPosition = parcel.beginObjectHeader(offset)
    parcel.writeBundle(value)
    parcel.finishObjectHeader(startPosition)
}

/**
 * Writes a byte array into the parcel under a header for the given field.
 *
 * @param parcel The parcel to copy this array to.
 * @param offset The field id written into the header.
 * @param value The byte array to be written.
 */
fun writeByteArray(parcel: Parcel, offset: Int, value: ByteArray?) {
    if(value == null) return
    val startPosition = parcel.beginObjectHeader(offset)
    parcel.writeByteArray(value)
    parcel.finishObjectHeader(startPosition)
}


/**
 * Writes a Float to the Parcel under a fixed-size header for the given field.
 *
 * @param parcel The parcel to write the data to.
 * @param offset The field id written into the header.
 * @param value The Float to be written.
 */
fun writeFloat(parcel: Parcel, offset: Int, value: Float?) {
    if(value == null) return
    // The size sits in the header itself, so no length word follows and the float's 4 bytes come
    // straight after it.
    parcel.writeSizedHeader(offset, 4)
    parcel.writeFloat(value)
}

/**
 * Writes an IBinder to the Parcel under a header for the given field.
 *
 * @param parcel The parcel to write the data to.
 * @param offset The field id written into the header.
 * @param value The IBinder to be written.
 */
fun writeStrongBinder(parcel: Parcel, offset: Int, value: IBinder?) {
    if(value == null) return
    val startPosition = parcel.beginObjectHeader(offset)
    parcel.writeStrongBinder(value)
    parcel.finishObjectHeader(startPosition)
}

/**
 * Writes an IntArray to the given parcel under a header for the given field.
 *
 * @param parcel The parcel to copy this array to.
 * @param offset The field id written into the header.
 * @param value The array to be written.
 */
fun writeIntArray(parcel: Parcel, offset: Int, value: IntArray?) {
    if(value == null) return
    val startPosition = parcel.beginObjectHeader(offset)
    parcel.writeIntArray(value)
    parcel.finishObjectHeader(startPosition)
}

/**
 * Writes a list of Int items to the given parcel under a header for the given field.
 *
 * @param parcel The parcel to copy this list to.
 * @param offset The field id written into the header.
 * @param value The list to be written.
 */
fun writeIntList(parcel: Parcel, offset: Int, value: List<Int>?) {
    if(value == null) return
    val startPosition = parcel.beginObjectHeader(offset)
    with(parcel) {
        // Same layout as Parcel.writeIntArray: the count, then one int per element.
        writeInt(value.size)
        value.forEach { v -> writeInt(v) }
    }
    parcel.finishObjectHeader(startPosition)
}

/**
 * Writes a Parcelable to the Parcel under a header for the given field. The writeToParcel method
 * of the given parcelable is called with [parcelableFlags].
 *
 * @param parcel The parcel to write the data to.
 * @param offset The field id written into the header.
 * @param value The Parcelable to be written.
 * @param parcelableFlags The flags that will be supplied in the call to
 * [Parcelable.writeToParcel].
 */
fun writeParcelable(
    parcel: Parcel,
    offset: Int,
    value: Parcelable?,
    parcelableFlags: Int
) {
    if(value == null) return
    val startPosition = parcel.beginObjectHeader(offset)
    value.writeToParcel(parcel, parcelableFlags)
    parcel.finishObjectHeader(startPosition)
}

/**
 * Writes a nullable String to the given Parcel under a header for the given field.
 *
 * @param parcel The parcel to write the data to.
 * @param offset The field id written into the header.
 * @param value The String to be written.
 */
fun writeString(parcel: Parcel, offset: Int, value: String?) {
    if(value == null) return
    val startPosition = parcel.beginObjectHeader(offset)
    parcel.writeString(value)
    parcel.finishObjectHeader(startPosition)
}

/**
 * Writes an Array of String items into the given Parcel under a header for the given field.
 *
 * @param parcel The parcel to write the data to.
 * @param offset The field id written into the header.
 * @param value The Array of String items to be written.
 */
fun writeStringArray(parcel: Parcel, offset: Int, value: Array<out String>?) {
    if(value == null) return
    val startPosition = parcel.beginObjectHeader(offset)
    parcel.writeStringArray(value)
    parcel.finishObjectHeader(startPosition)
}

/**
 * Writes a list of String items into the given Parcel under a header for the given field.
 *
 * @param parcel The parcel to write the data to.
 * @param offset The field id written into the header.
 * @param value The list of String items to be written.
 */
fun writeStringList(parcel: Parcel, offset: Int, value: List<String?>?) {
    if(value == null) return
    val startPosition = parcel.beginObjectHeader(offset)
    parcel.writeStringList(value)
    parcel.finishObjectHeader(startPosition)
}


/**
 * Writes a Parcelable array to the given Parcel under a header for the given field.
 *
 * @param TParcelable The object type that extends [Parcelable].
 * @param parcel The parcel to write the data to.
 * @param offset The field id written into the header.
 * @param values The Parcelable array to be written.
 * @param parcelableFlags The flags that will be supplied in the call to
 * [Parcelable.writeToParcel]
 * @see .beginObjectHeader
 */
fun <TParcelable : Parcelable?> writeParcelableArray(
    parcel: Parcel,
    offset: Int,
    values: Array<TParcelable?>?,
    parcelableFlags: Int
) {
    if(values == null) return
    val startPosition = parcel.beginObjectHeader(offset)
    val count = values.size

    // Element count first; each element then starts with its own length word, or 0 when it is
    // null.
    parcel.writeInt(count)
    values.forEach {
        when(it) {
            null -> parcel.writeInt(0)
            else -> {
                val sizePosition = parcel.dataPosition()
                // Overwritten below with the real length once the element has been written.
                parcel.writeInt(1) // placeholder to indicate the object exists
                val before = parcel.dataPosition()
                it.writeToParcel(parcel, parcelableFlags)
                val after = parcel.dataPosition()

                val newPosition = after
                // Go back to the placeholder, store the element length, then return to the end so
                // the next element follows it. An element writing 12 bytes ends up as the word 12
                // followed by those 12 bytes.
                parcel.setDataPosition(sizePosition)
                parcel.writeInt(newPosition - before) // the length of the object data
                parcel.setDataPosition(newPosition)
            }
        }
    }
    parcel.finishObjectHeader(startPosition)
}

/**
 * Writes a list of Parcelable items to the given Parcel under a header for the given field.
 * Each item is written with no flags.
 *
 * @param TParcelable The object type that extends [Parcelable].
 * @param parcel The parcel to write the data to.
 * @param offset The field id written into the header.
 * @param values The list of Parcelable objects to be written.
 * @see .beginObjectHeader
 */
fun <TParcelable : Parcelable?> writeParcelableList(
    parcel: Parcel,
    offset: Int,
    values: MutableList<TParcelable?>?
) {
    if(values == null) return
    val startPosition = parcel.beginObjectHeader(offset)
    val count = values.size

    parcel.writeInt(count)
    for(i in 0 until count) {
        when(val it = values[i]) {
            null -> parcel.writeInt(0)
            else -> {
                val sizePosition = parcel.dataPosition()
                parcel.writeInt(1) // placeholder to indicate the object exists
                val before = parcel.dataPosition()
                // Items always get flags 0; unlike writeParcelableArray there is no flags
                // parameter.
                it.writeToParcel(parcel, 0)
                val after = parcel.dataPosition()

                val newPosition = after
                parcel.setDataPosition(sizePosition)
                parcel.writeInt(newPosition - before) // the length of the object data
                parcel.setDataPosition(newPosition)
            }
        }
    }
    parcel.finishObjectHeader(startPosition)
}

//helper methods

/**
 * Writes the field header with a placeholder length and returns the position right after it.
 */
fun Parcel.beginObjectHeader(position: Int): Int {
    // The field id goes in the low 16 bits and the upper 16 bits are all ones, so the id must fit
    // in 16 bits or its high bits are lost.
    writeInt(position or 0xffff0000.toInt())
    // Length placeholder, filled in by finishObjectHeader.
    writeInt(0)
    // The returned position is just past the length word, which finishObjectHeader finds again at
    // position - 4.
    return dataPosition()
}

/**
 * Calculates the size of the written object and writes that value into the position
 * specified by the `headerPosition` parameter.
 *
 * @param headerPosition Value returned by a call to **beginObjectHeader**.
 * @see .beginObjectHeader
 */
fun Parcel.finishObjectHeader(headerPosition: Int) {
    val endPosition = dataPosition()
    // Header written at 0, so beginObjectHeader returns 8; if the data ends at 20, the length 12
    // is written at 4.
    setDataPosition(headerPosition - 4)
    writeInt(endPosition - headerPosition) // the length of the object data
    // Restore the end so later writes append after this field rather than over it.
    setDataPosition(endPosition)
}

/**
 * Writes a header for a fixed-size field; the size goes into the upper 16 bits.
 */
fun Parcel.writeSizedHeader(position: Int, size: Int) {
    // Size and field id share one int, so both must fit in 16 bits: size 4 for field 3 gives
    // 0x00040003.
    val param = size shl 16
    writeInt(position or param)
}
