package util

import android.os.Parcel
import android.os.Parcelable

/**
 * Reads the items of a count-prefixed parcel list into [list], [count] at a time from [index]; each
 * call returns the index after the last item read, so callers loop until it reaches the list size.
 */
@Suppress("UNCHECKED_CAST")
object ParcelListHelper {
    /** Items written inline (writeToParcel), each built by [creator]. */
    fun <T> addFromCreator(creator: Parcelable.Creator<T>, parcel: Parcel, list: MutableList<T>, index: Int, count: Int): Int {
        repeat(count) { list.add(creator.createFromParcel(parcel)) }
        return index + count
    }

    /** Items written with writeParcelable, resolved with [ownerClass]'s class loader. */
    fun <T> addParcelable(ownerClass: Class<*>, parcel: Parcel, list: MutableList<T>, index: Int, count: Int): Int {
        repeat(count) { list.add(parcel.readParcelable<Parcelable>(ownerClass.classLoader) as T) }
        return index + count
    }
}
