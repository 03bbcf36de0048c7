/*
 * Pairs a reservable trip with its passenger list as one request that can be serialized or
 * parceled. The trip's own fields go into the parcel first and the passengers after them, so any
 * reader must consume them in that order. equals and hashCode use only trip and passengers,
 * combining them as 31 times the trip hash plus the passengers hash.
 */
package co.zenbevo.android.lib.reservations_api.model

import android.os.Parcel
import android.os.Parcelable
import app.reservations.codec.ReservationParcelCreator
import kotlinx.serialization.Serializable

@Serializable
class ReservationRequest(
        val trip: ReservableTripModel,
        val passengers: List<ReservationPassengerModel>
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        trip.writeToParcel(out, flags)
        // The passenger count precedes the passengers themselves
        out.writeInt(this.passengers.size)
        val result = this.passengers.iterator()
        // An empty passenger list writes only the count 0 and nothing after it.
        while (result.hasNext()) {
            result.next().writeToParcel(out, flags)
        }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean = when {
        this === other -> true
        other !is ReservationRequest -> false
        trip != other.trip -> false
        passengers != other.passengers -> false
        else -> true
    }

    override fun hashCode(): Int {
        var result = trip.hashCode()
        result = 31 * result + passengers.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReservationRequest(trip=$trip, passengers=$passengers)"
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<ReservationRequest> = ReservationParcelCreator(15)
    }
}
