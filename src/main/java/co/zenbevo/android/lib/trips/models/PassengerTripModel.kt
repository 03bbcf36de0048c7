package co.zenbevo.android.lib.trips.models

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.networking.model.LinkModel
import co.zenbevo.android.lib.transit_api.model.TransitStopType
import creator.ParcelableCreator
import kotlinx.serialization.Serializable
import app.util.InteropUtils

@Serializable
data class PassengerTripModel(
    val passengerTripId: String,
    val status: PassengerTripStatus,
    val vehicleType: TransitStopType,
    val warning: String? = null,
    val information: String? = null,
    val icon: PassengerTripIconModel? = null,
    val travelTokenIcon: PassengerTripIconModel? = null,
    val agency: PassengerTripAgencyModel? = null,
    val route: PassengerTripRouteModel? = null,
    val start: PassengerTripNodeModel,
    val end: PassengerTripNodeModel? = null,
    val polyline: String? = null,
    val fare: PassengerTripFareModel? = null,

    val _links: List<LinkModel>

) : Parcelable {

    /** The icon shown for the trip in the trip history row. */
    val tripIcon: PassengerTripIconModel?
        get() = icon

    /** The trip's route, when it has one (the trip menu offers its route only then). */
    val routing: PassengerTripRouteModel?
        get() = route

    override fun describeContents(): Int {
        // Zero means none of the contents is a file descriptor.
        return 0
    }

    /**
     * Fields are written in a fixed order, and the reader behind CREATOR must read them back in
     * exactly this order. Adding, removing or reordering a field here needs the same change on the
     * reading side.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.passengerTripId)
        // Enums are stored by constant name, so renaming a constant breaks reading of parcels
        // written before the rename.
        out.writeString(this.status.name)
        out.writeString(this.vehicleType.name)
        out.writeString(this.warning)
        out.writeString(this.information)

        // Let's write the icon to parcel
        if (icon == null) {
            // A 0/1 presence flag comes before each nullable nested model. The start node is
            // non-null, so it gets no flag.
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.icon.writeToParcel(out, flags)
        }

        // Let's write the travel token icon to parcel
        if (travelTokenIcon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.travelTokenIcon.writeToParcel(out, flags)
        }

        // Let's write the agency to parcel
        if (agency == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.agency.writeToParcel(out, flags)
        }

        // Let's write route to parcel
        if (route == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.route!!.writeToParcel(out, flags)
        }

        // Let's write the start model to parcel
        this.start.writeToParcel(out, flags)

        // Let's write the end model to parcel
        if (end == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.end!!.writeToParcel(out, flags)
        }

        // Let's write the polyline to parcel
        out.writeString(this.polyline)

        // Let's write the fare to parcel
        if (fare == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            this.fare!!.writeToParcel(out, flags)
        }

        // Let's write the links to parcel
        InteropUtils.writeListSizeAndIterator(this._links, out).forEach {
            out.writeParcelable(it, flags)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<PassengerTripModel> = ParcelableCreator(5)
    }
}
