/*
 * Travel direction of a reservation, written to a Parcel as its constant name.
 */
package co.zenbevo.android.lib.reservations_api.model

import android.os.Parcel
import android.os.Parcelable
import app.reservations.codec.ReservationParcelCreator

enum class ReservationDirectionModel: Parcelable {
    Outbound,
    Inbound;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = ReservationParcelCreator<ReservationDirectionModel>(10)
    }
}
