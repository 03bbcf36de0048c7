/*
 * Wraps a list of trips so the whole list can travel as one JSON object or one Parcel. The list
 * helper is given the items and the parcel and returns an iterator, and each trip it yields then
 * writes its own fields inline, one trip after another.
 */
package co.zenbevo.android.lib.reservations_api.model

import android.os.Parcel
import android.os.Parcelable
import app.reservations.codec.ReservationParcelCreator
import kotlinx.serialization.Serializable
import app.util.InteropUtils

@Serializable
data class ReservableTripListModel(
    val items: List<ReservableTripModel>
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = ReservationParcelCreator<ReservableTripListModel>(5)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            val iter = InteropUtils.writeListSizeAndIterator(items, this)
            while(iter.hasNext()) {
                (iter.next() as ReservableTripModel).writeToParcel(out, flags)
            }
        }
    }
}
