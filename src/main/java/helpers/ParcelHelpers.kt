package helpers

import android.os.Parcel

/** Helpers for models that write their own parcels. */
object ParcelHelpers {
    /** Writes the size of [list] to [dest] and hands the list back, so its items can follow. */
    @JvmStatic
    fun <T> iterate(list: List<T>, dest: Parcel): List<T> {
        dest.writeInt(list.size)
        return list
    }
}
