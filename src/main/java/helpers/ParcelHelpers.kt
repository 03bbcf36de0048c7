package helpers

import android.os.Parcel
import android.os.Parcelable

/** Helpers for models that write their own parcels. */
object ParcelHelpers {
    /** Writes the size of [list] to [dest] and hands the list back, so its items can follow. */
    @JvmStatic
    fun <T> iterate(list: List<T>, dest: Parcel): List<T> {
        dest.writeInt(list.size)
        return list
    }

    /**
     * One step of reading a parcelled list: reads the next item with [owner]'s class loader, adds
     * it to [into] and gives the index [step] further on.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun <T : Parcelable> readParcelableInto(owner: Class<*>, parcel: Parcel, into: MutableList<T>, index: Int, step: Int): Int {
        into.add(parcel.readParcelable<T>(owner.classLoader) as T)
        return index + step
    }
}
