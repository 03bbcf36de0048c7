/*
 * Holds one reservable stop as a value that can be encoded as JSON or written to a Parcel.
 * writeToParcel writes the five properties in declaration order, so reading through CREATOR has to
 * take them back in that same order.
 */
package co.zenbevo.android.lib.reservations_api.model

import android.os.Parcel
import android.os.Parcelable
import app.reservations.codec.ReservationParcelCreator
import kotlinx.serialization.Serializable

@Serializable
data class ReservableStopModel(
    val stopId: String,
    val stopName: String,
    val locality: String? = null,
    val stopIndicator: String? = null,
    val enabled: Boolean = true
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = ReservationParcelCreator<ReservableStopModel>(4)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(stopId)
            writeString(stopName)
            writeString(locality)
            writeString(stopIndicator)
            // The flag is stored as an int, 1 for true and 0 for false; the nullable strings above
            // go through writeString as they are.
            writeInt(if(enabled) 1 else 0)
        }
    }
}
