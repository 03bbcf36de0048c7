/*
 * Passenger kinds, Adult or Child, made Parcelable by writing each constant's name.
 */
package co.zenbevo.android.lib.reservations_api.model

import android.os.Parcel
import android.os.Parcelable
import app.reservations.codec.ReservationParcelCreator

enum class ReservationPassengerTypeModel : Parcelable {
    Adult, Child;

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the name string is written, so the parcel depends on each constant's spelling, not
        // its ordinal.
        out.writeString(this.name)
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ReservationPassengerTypeModel> = ReservationParcelCreator(14)
    }
}
