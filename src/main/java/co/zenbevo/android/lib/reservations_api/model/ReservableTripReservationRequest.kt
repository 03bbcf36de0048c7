/*
 * Describes one reservation on a reservable trip: route, trip, boarding and alighting stops and
 * the passengers travelling. writeToParcel emits the four ids as strings, then the passenger list
 * element by element.
 */
package co.zenbevo.android.lib.reservations_api.model

import android.os.Parcel
import android.os.Parcelable
import app.reservations.codec.ReservationParcelCreator
import app.util.InteropUtils
import kotlinx.serialization.Serializable

@Serializable
data class ReservableTripReservationRequest(
    val reservableRouteId: String,
    val reservableTripId: String,
    val originStopId: String,
    val destinationStopId: String,
    val passengers: List<ReservationPassengerModel>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The field order here is the Parcel format; any reader must consume the four strings in
        // this same order before the passengers.
        out.writeString(reservableRouteId)
        out.writeString(reservableTripId)
        out.writeString(originStopId)
        out.writeString(destinationStopId)
        val it = InteropUtils.writeListSizeAndIterator(passengers, out)
        while (it.hasNext()) {
            it.next().writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ReservationParcelCreator<ReservableTripReservationRequest>(8)
    }
}
