package co.zenbevo.android.lib.transit_api.model

import android.os.Parcel
import android.os.Parcelable
import app.enums.TransitModelCreator
import java.time.ZonedDateTime
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer

@Serializable
data class StopCallModel(
        val stopId: String,
        val stopName: String,

        @Serializable(with = ZonedDateTimeSerializer::class)
        val expected: ZonedDateTime? = null,

        @SerialName("isRTI")
        val isRti: Boolean,

        val stop: TransitStopModel? = null
): Parcelable {
    // The stop-call screens read the call under these names.

    /** The stop's id. */
    val id: String get() = stopId

    /** The stop's name. */
    val name: String get() = stopName

    /** Whether [expected] comes from real-time information. */
    val isRealTime: Boolean get() = isRti

    /** The expected time at the stop; the model carries one time for both arrival and departure. */
    val time: ZonedDateTime? get() = expected
    val arrivalTime: ZonedDateTime? get() = expected
    val departureTime: ZonedDateTime? get() = expected

    /**
     * Fields go out in declaration order; reading them back must follow exactly this order.
     */
    override fun writeToParcel(out: Parcel, flag: Int) {
        out.writeString(stopId)
        out.writeString(stopName)
        out.writeSerializable(expected)
        out.writeInt(if (isRti) 1 else 0)

        // A 1/0 flag comes before the nested stop, so a null stop writes no fields; reading must
        // check this flag first.
        when {
            stop == null -> out.writeInt(0)
            else -> {
                out.writeInt(1)
                stop.writeToParcel(out, flag)
            }
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = TransitModelCreator(0) as Parcelable.Creator<StopCallModel>
    }
}
