/*
 * Describes one bookable trip between two stops, with its schedule, seat counts and status, and
 * can be encoded as JSON or written to a Parcel. writeToParcel nests both stops and the status by
 * calling their own writeToParcel inline, so the parcel holds one flat run of fields whose order
 * any reader must follow exactly.
 */
package co.zenbevo.android.lib.reservations_api.model

import android.os.Parcel
import android.os.Parcelable
import app.reservations.codec.ReservationParcelCreator
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer
import java.time.ZonedDateTime

@Serializable
data class ReservableTripModel(
    val reservableRouteId: String,
    val reservableTripId: String,
    val routeName: String,
    val origin: ReservableStopModel,
    val destination: ReservableStopModel,
    @Serializable(ZonedDateTimeSerializer::class)
    val scheduledTripStartTime: ZonedDateTime,
    @Serializable(ZonedDateTimeSerializer::class)
    val scheduledTripEndTime: ZonedDateTime,
    val availableSeats: Int,
    val capacity: Int,
    val status: ReservableStatusModel
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = ReservationParcelCreator<ReservableTripModel>(6)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            writeString(reservableRouteId)
            writeString(reservableTripId)
            writeString(routeName)
            origin.writeToParcel(this, flags)
            destination.writeToParcel(this, flags)
            // The JSON path uses ZonedDateTimeSerializer, but the parcel stores each time through
            // Java serialization of ZonedDateTime.
            writeSerializable(scheduledTripStartTime)
            writeSerializable(scheduledTripEndTime)
            writeInt(availableSeats)
            writeInt(capacity)
            status.writeToParcel(this, flags)
        }
    }
}
