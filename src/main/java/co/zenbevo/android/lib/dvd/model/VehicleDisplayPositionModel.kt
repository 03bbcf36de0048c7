package co.zenbevo.android.lib.dvd.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ModelParcelCreator
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer

/** Where a live vehicle was last reported: its coordinates, the time and, when known, its heading and speed. */
@Serializable
public data class VehicleDisplayPositionModel(
    val latitude: Double,
    val longitude: Double,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val timestamp: ZonedDateTime? = null,
    val bearing: Double? = null,
    val speed: Double? = null,
    val accuracy: Double? = null,
) : Parcelable {

    /**
     * Parcel layout is the order ModelParcelCreator reads: the two coordinates, the time, then each
     * optional double behind a presence int.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(latitude)
        dest.writeDouble(longitude)
        dest.writeSerializable(timestamp)
        for (value in listOf(bearing, speed, accuracy)) {
            if (value == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeDouble(value)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VehicleDisplayPositionModel> = ModelParcelCreator(20) as Parcelable.Creator<VehicleDisplayPositionModel>
    }
}
