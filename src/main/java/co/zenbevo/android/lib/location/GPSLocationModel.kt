/*
 * Holds a GPS fix: coordinates, timestamp, accuracy, elevation and bearing. It travels between
 * Android components as a Parcelable and is turned into JSON through the custom serializer named
 * in the annotation.
 */
package co.zenbevo.android.lib.location

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.location.json.GPSLocationModelSerializer
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable

@Serializable(GPSLocationModelSerializer::class)
data class GPSLocationModel(
    override val latitude: Double,
    override val longitude: Double,
    val dateTime: ZonedDateTime,
    val accuracy: Double,
    val elevation: Double,
    val bearing: Double
) : LocationModel(latitude, longitude) {

    /**
     * Writes the fields in a fixed order of latitude, longitude, dateTime, accuracy, elevation,
     * bearing; createFromParcel reads them back in this same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeDouble(latitude)
        out.writeDouble(longitude)
        // ZonedDateTime is Java-serializable, so it is written as a serializable object and cast
        // back on read.
        out.writeSerializable(dateTime)
        out.writeDouble(accuracy)
        out.writeDouble(elevation)
        out.writeDouble(bearing)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GPSLocationModel> = object : Parcelable.Creator<GPSLocationModel> {
            override fun createFromParcel(parcel: Parcel): GPSLocationModel {
                // Reads each value in the order writeToParcel wrote it, so reordering either side
                // would put values into the wrong fields.
                return GPSLocationModel(
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readSerializable() as ZonedDateTime,
                    parcel.readDouble(),
                    parcel.readDouble(),
                    parcel.readDouble()
                )
            }

            override fun newArray(size: Int): Array<GPSLocationModel?> {
                return arrayOfNulls(size)
            }
        }
    }

}
