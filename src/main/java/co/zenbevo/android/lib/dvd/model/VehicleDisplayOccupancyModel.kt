package co.zenbevo.android.lib.dvd.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ModelParcelCreator
import kotlinx.serialization.Serializable

/** How full a live vehicle is, as a share of its capacity, when the feed reports it. */
@Serializable
public data class VehicleDisplayOccupancyModel(
    val occupancy: Double? = null,
) : Parcelable {

    /** Parcel layout is the order ModelParcelCreator reads: a presence int, then the value. */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (occupancy == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(occupancy)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleDisplayOccupancyModel> = ModelParcelCreator(19) as Parcelable.Creator<VehicleDisplayOccupancyModel>
    }
}
