/*
 * Rebuilds parcelled objects for Android's Parcelable machinery, choosing the reader by the kind
 * fixed at construction. Only kind 5 is known, and any other kind makes both methods throw
 * IllegalArgumentException. The reads follow the parcel's layout, so they must stay in step with
 * the writer field by field.
 */
package creator

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.networking.model.LinkModel
import co.zenbevo.android.lib.transit_api.model.TransitStopType
import co.zenbevo.android.lib.trips.models.PassengerTripAgencyModel
import co.zenbevo.android.lib.trips.models.PassengerTripFareModel
import co.zenbevo.android.lib.trips.models.PassengerTripIconModel
import co.zenbevo.android.lib.trips.models.PassengerTripModel
import co.zenbevo.android.lib.trips.models.PassengerTripNodeModel
import co.zenbevo.android.lib.trips.models.PassengerTripRouteModel
import co.zenbevo.android.lib.trips.models.PassengerTripStatus

/**
 * Parcel reader chosen by kind; kind 5 reads a PassengerTripModel in the order its writeToParcel
 * writes it (nullable nested models behind a 0/1 flag, links as a size then parcelables).
 */
@Suppress("UNCHECKED_CAST")
class ParcelableCreator<T>(private val kind: Int) : Parcelable.Creator<T> {
    override fun createFromParcel(parcel: Parcel): T = when (kind) {
        // Kotlin evaluates named arguments in the order they are written, so this list is the read
        // order. A flag of 0 means null and any other int reads the model; for example, flags 0
        // then 1 give no icon but a travel token icon. start has no flag. A null required string
        // fails at !!, and an unknown enum name fails in valueOf.
        5 -> PassengerTripModel(
            passengerTripId = parcel.readString()!!,
            status = PassengerTripStatus.valueOf(parcel.readString()!!),
            vehicleType = TransitStopType.valueOf(parcel.readString()!!),
            warning = parcel.readString(),
            information = parcel.readString(),
            icon = if (parcel.readInt() == 0) null else PassengerTripIconModel.CREATOR.createFromParcel(parcel),
            travelTokenIcon = if (parcel.readInt() == 0) null else PassengerTripIconModel.CREATOR.createFromParcel(parcel),
            agency = if (parcel.readInt() == 0) null else PassengerTripAgencyModel.CREATOR.createFromParcel(parcel),
            route = if (parcel.readInt() == 0) null else PassengerTripRouteModel.CREATOR.createFromParcel(parcel),
            start = PassengerTripNodeModel.CREATOR.createFromParcel(parcel),
            end = if (parcel.readInt() == 0) null else PassengerTripNodeModel.CREATOR.createFromParcel(parcel),
            polyline = parcel.readString(),
            fare = if (parcel.readInt() == 0) null else PassengerTripFareModel.CREATOR.createFromParcel(parcel),
            _links = List(parcel.readInt()) { parcel.readParcelable<LinkModel>(LinkModel::class.java.classLoader)!! },
        )
        else -> throw IllegalArgumentException("No parcel reader of kind $kind")
    } as T

    override fun newArray(size: Int): Array<T?> = when (kind) {
        // The array comes back all null, with the requested size.
        5 -> arrayOfNulls<PassengerTripModel>(size)
        else -> throw IllegalArgumentException("No parcel reader of kind $kind")
    } as Array<T?>
}
