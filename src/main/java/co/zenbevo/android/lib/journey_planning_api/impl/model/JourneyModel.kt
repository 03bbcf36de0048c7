/*
 * Represents one journey as its arrival and departure times plus its ordered segments. The start
 * time, the per-leg modes and the legs are read straight from those fields. For kotlinx the times
 * use ZonedDateTimeSerializer. In a parcel they are written with writeSerializable, arrival first
 * and then departure, which is the reverse of travel order, and the segments follow them, each
 * written through its own writeToParcel. equals and hashCode cover the two times and the segment
 * list.
 */
package co.zenbevo.android.lib.journey_planning_api.impl.model

import android.os.Parcel
import android.os.Parcelable
import app.util.InteropUtils
import lorrirex.TypedParcelCreator
import serialization.ZonedDateTimeSerializer
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable

@Serializable
class JourneyModel(
    @Serializable(with = ZonedDateTimeSerializer::class)
    val arrivalTime: ZonedDateTime,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val departureTime: ZonedDateTime,
    val segments: List<JourneySegmentModel>
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Arrival is written before departure, so a reader must take them in this order and not in
        // travel order.
        out.writeSerializable(arrivalTime)
        out.writeSerializable(departureTime)
        InteropUtils.writeListSizeAndIterator(segments, out).forEach {
            (it as JourneySegmentModel).writeToParcel(out, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is JourneyModel) return false

        if (arrivalTime != other.arrivalTime) return false
        if (departureTime != other.departureTime) return false
        if (segments != other.segments) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the three fields with the 31-multiplier scheme, so the order of the segments
        // affects the hash just as it affects equals.
        var result = arrivalTime.hashCode()
        result = 31 * result + departureTime.hashCode()
        result = 31 * result + segments.hashCode()
        return result
    }

    override fun toString(): String {
        return "JourneyModel(arrivalTime=$arrivalTime, departureTime=$departureTime, segments=$segments)"
    }

    /** When the journey starts (its departure). */
    val startTimeAndDate: ZonedDateTime get() = departureTime

    /** Each leg's mode, in the journey's order. */
    val modes: List<JourneyModeModel> get() = segments.map { it.mode }

    /** The journey's legs (its segments). */
    val legs: List<JourneySegmentModel> get() = segments

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField val CREATOR = TypedParcelCreator<JourneyModel>(19)
    }
}
