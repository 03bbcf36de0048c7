/*
 * Bundles several trip reservation requests into one value that can be written to a Parcel or
 * encoded with kotlinx serialization.
 */
package co.zenbevo.android.lib.reservations_api.model

import android.os.Parcel
import android.os.Parcelable
import app.reservations.codec.ReservationParcelCreator
import app.util.InteropUtils
import kotlinx.serialization.Serializable

@Serializable
data class ReservableTripReservationListRequest(
    val items: List<ReservableTripReservationRequest>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Elements are written one after another by their own writeToParcel, so a reader must
        // decode them in list order.
        val it = InteropUtils.writeListSizeAndIterator(items, out)
        while (it.hasNext()) {
            it.next().writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ReservationParcelCreator<ReservableTripReservationListRequest>(7)
    }
}
