/*
 * Holds an optional predicted occupancy value that can be serialized with kotlinx.serialization
 * and passed through Android parcels. A nullable double cannot be written to a parcel directly, so
 * writeToParcel writes an int presence flag and then the value only when it is present, and
 * CREATOR reads them back in the same order.
 */
package co.zenbevo.android.lib.transit_api.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class TransitStopArrivalOccupancyModel(
    val predictedOccupancy: Double? = null
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TransitStopArrivalOccupancyModel> =
            object : Parcelable.Creator<TransitStopArrivalOccupancyModel> {
                override fun createFromParcel(parcel: Parcel): TransitStopArrivalOccupancyModel =
                    TransitStopArrivalOccupancyModel(
                        predictedOccupancy = if (parcel.readInt() != 0) {
                            parcel.readDouble()
                        } else {
                            null
                        }
                    )

                override fun newArray(size: Int): Array<TransitStopArrivalOccupancyModel?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        // When the occupancy is non-null, 1 and the double are written; otherwise the elvis branch
        // writes only 0, matching the reader.
        predictedOccupancy?.let {
            writeInt(1)
            writeDouble(it)
        } ?: writeInt(0)
    }
}
