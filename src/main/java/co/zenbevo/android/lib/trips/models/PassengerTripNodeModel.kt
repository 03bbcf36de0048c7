/*
 * Holds one timed point of a passenger trip: an optional journey node, an optional travel-token
 * event type and a required travel token. It can be encoded through kotlinx.serialization, where
 * the time uses ZonedDateTimeSerializer, or through an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must stay in step, because each field is read back in the same order
 * and form it was written.
 */
package co.zenbevo.android.lib.trips.models

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.journey_planning_api.impl.model.JourneyNodeModel
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer

@Serializable
class PassengerTripNodeModel(
    @Serializable(with = ZonedDateTimeSerializer::class) val time: ZonedDateTime,
    val node: JourneyNodeModel? = null,
    val eventType: PassengerTripTravelTokenEventType? = null,
    val travelToken: PassengerTripTravelTokenModel
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassengerTripNodeModel) return false

        if (time != other.time) return false
        if (node != other.node) return false
        if (eventType != other.eventType) return false
        if (travelToken != other.travelToken) return false

        return true
    }

    override fun hashCode(): Int {
        var result = time.hashCode()
        result = 31 * result + (node?.hashCode() ?: 0)
        result = 31 * result + (eventType?.hashCode() ?: 0)
        result = 31 * result + travelToken.hashCode()
        return result
    }

    override fun toString(): String =
        "PassengerTripNodeModel(time=$time, node=$node, eventType=$eventType, travelToken=$travelToken)"

    /**
     * Writes time, node, an event-type presence flag with the enum name, then the token's own
     * fields inline. The token gets no presence flag because the property is non-null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(time)
        dest.writeParcelable(node, flags)
        if (eventType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(eventType.name)
        }
        // No class name is written before the token's fields, so the reader must call
        // PassengerTripTravelTokenModel.CREATOR directly instead of readParcelable.
        travelToken.writeToParcel(dest, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassengerTripNodeModel> = object : Parcelable.Creator<PassengerTripNodeModel> {
            // Reads the fields in write order. A 0 flag gives a null event type; otherwise the
            // stored name goes through valueOf, which throws if no constant has that name.
            override fun createFromParcel(source: Parcel): PassengerTripNodeModel =
                PassengerTripNodeModel(
                    source.readSerializable() as ZonedDateTime,
                    source.readParcelable(JourneyNodeModel::class.java.classLoader),
                    source.run { if (readInt() == 0) null else PassengerTripTravelTokenEventType.valueOf(readString()!!) },
                    PassengerTripTravelTokenModel.CREATOR.createFromParcel(source)
                )

            override fun newArray(size: Int): Array<PassengerTripNodeModel?> = arrayOfNulls(size)
        }
    }
}
