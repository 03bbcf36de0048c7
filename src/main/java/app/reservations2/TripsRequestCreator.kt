package app.reservations2

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.reservations_api.model.ReservableRouteModel
import co.zenbevo.android.lib.reservations_api.model.ReservableStopModel
import co.zenbevo.android.lib.reservations_api.model.ReservationDirectionModel
import co.zenbevo.android.lib.reservations_api.model.ReservationPassengerModel
import java.time.ZonedDateTime
import parcels.ParcelHelpers
import travel.nornerio.app.activities.reserve.TripsRequest

class TripsRequestCreator : Parcelable.Creator<TripsRequest> {
    override fun createFromParcel(parcel: Parcel): TripsRequest {
        val route = parcel.readParcelable<ReservableRouteModel>(
            TripsRequest::class.java.classLoader
        )
        val direction = parcel.readParcelable<ReservationDirectionModel>(
            TripsRequest::class.java.classLoader
        )
        val originStop = parcel.readParcelable<ReservableStopModel>(
            TripsRequest::class.java.classLoader
        )
        val destinationStop = parcel.readParcelable<ReservableStopModel>(
            TripsRequest::class.java.classLoader
        )
        val start = parcel.readSerializable() as ZonedDateTime?
        val end = parcel.readSerializable() as ZonedDateTime?
        val size = parcel.readInt()
        val passengers = ArrayList<ReservationPassengerModel>(size)
        var index = 0
        // Each step reads one entry into the list and returns the next index.
        while (index != size) {
            index = ParcelHelpers.readParcelableInto(TripsRequest::class.java, parcel, passengers, index, 1)
        }
        return TripsRequest(route!!, direction!!, originStop!!, destinationStop!!, start!!, end, passengers)
    }

    override fun newArray(size: Int): Array<TripsRequest?> {
        return arrayOfNulls(size)
    }
}
