/*
 * Describes a trip search by route, direction, stop pair, date and passengers. The date is encoded
 * by LocalDateSerializer for kotlinx but by Java serialization in the Parcel.
 */
package co.zenbevo.android.lib.reservations_api.model

import android.os.Parcel
import android.os.Parcelable
import app.reservations.codec.ReservationParcelCreator
import app.util.InteropUtils
import kotlinx.serialization.Serializable
import serialization.LocalDateSerializer
import java.time.LocalDate

@Serializable
data class ReservableTripSelectionRequest(
    val reservableRouteId: String,
    val direction: ReservationDirectionModel,
    val originStopId: String,
    val destinationStopId: String,
    @Serializable(with = LocalDateSerializer::class)
    val date: LocalDate,
    val passengers: List<ReservationPassengerModel>
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(reservableRouteId)
        // The direction enum writes its constant name, so renaming Outbound or Inbound changes
        // what lands in the Parcel.
        direction.writeToParcel(out, flags)
        out.writeString(originStopId)
        out.writeString(destinationStopId)
        // LocalDate implements java.io.Serializable, so this works without a custom adapter.
        out.writeSerializable(date)
        val it = InteropUtils.writeListSizeAndIterator(passengers, out)
        while (it.hasNext()) {
            it.next().writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = ReservationParcelCreator<ReservableTripSelectionRequest>(9)
    }
}
