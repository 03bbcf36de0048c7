/*
 * Holds one disruption affecting a journey and moves it two ways: kotlinx serialization handles
 * the two ZonedDateTime fields through ZonedDateTimeSerializer, while the Parcelable methods write
 * and read every field by hand. A Parcel has no field names, so writeToParcel and
 * CREATOR.createFromParcel must visit the fields in exactly the same order. The nullable enum and
 * list get an int presence flag first. Routes are delegated to JourneyDisruptionRouteModel's own
 * writeToParcel and CREATOR, so both classes' parcel formats must change together. equals,
 * hashCode and toString cover all eleven properties.
 */
package co.zenbevo.android.lib.journey_planning_api.impl.model

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.transit_api.model.DisruptionSeverity
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer

/**
 * Only disruptionId is required; every other property defaults to null, so serialized input that
 * omits it decodes to null.
 */
@Serializable
class JourneyDisruptionModel(
        val disruptionId: String,
        @Serializable(with = ZonedDateTimeSerializer::class)
        val startTime: ZonedDateTime? = null,
        @Serializable(with = ZonedDateTimeSerializer::class)
        val endTime: ZonedDateTime? = null,
        val title: String? = null,
        val severity: DisruptionSeverity? = null,
        val body: String? = null,
        val affects: String? = null,
        val consequence: String? = null,
        val reason: String? = null,
        val externalUrl: String? = null,
        val routes: List<JourneyDisruptionRouteModel>? = null) : Parcelable {

    override fun describeContents() = 0

    override fun toString() = buildString {
        append("JourneyDisruptionModel(")
        append("disruptionId=$disruptionId")
        append(", startTime=$startTime")
        append(", endTime=$endTime")
        append(", title=$title")
        append(", severity=$severity")
        append(", body=$body")
        append(", affects=$affects")
        append(", consequence=$consequence")
        append(", reason=$reason")
        append(", externalUrl=$externalUrl")
        append(", routes=$routes")
        append(")")
    }

    /**
     * Compares the same eleven properties that hashCode mixes, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JourneyDisruptionModel) return false
        if (disruptionId != other.disruptionId) return false
        if (startTime != other.startTime) return false
        if (endTime != other.endTime) return false
        if (title != other.title) return false
        if (severity != other.severity) return false
        if (body != other.body) return false
        if (affects != other.affects) return false
        if (consequence != other.consequence) return false
        if (reason != other.reason) return false
        if (externalUrl != other.externalUrl) return false
        // List equality compares routes element by element in order, using
        // JourneyDisruptionRouteModel.equals.
        if (routes != other.routes) return false
        return true
    }

    /**
     * Each null property adds 0, so with all optional fields null the result is
     * disruptionId.hashCode() multiplied by 31 ten times, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = disruptionId.hashCode()
        result = 31 * result + (startTime?.hashCode() ?: 0)
        result = 31 * result + (endTime?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (severity?.hashCode() ?: 0)
        result = 31 * result + (body?.hashCode() ?: 0)
        result = 31 * result + (affects?.hashCode() ?: 0)
        result = 31 * result + (consequence?.hashCode() ?: 0)
        result = 31 * result + (reason?.hashCode() ?: 0)
        result = 31 * result + (externalUrl?.hashCode() ?: 0)
        result = 31 * result + (routes?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(disruptionId)
        // A null time is written as a null Serializable and comes back as null from
        // readSerializable.
        out.writeSerializable(startTime)
        out.writeSerializable(endTime)
        out.writeString(title)
        // The enum travels by constant name, so the reader depends on that constant still
        // existing.
        if (severity == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeString(severity.name)
        }
        out.writeString(body)
        out.writeString(affects)
        out.writeString(consequence)
        out.writeString(reason)
        out.writeString(externalUrl)
        // The flag keeps null apart from an empty list: an empty list writes 1 then size 0 and is
        // read back as an empty list, not null.
        if (routes == null) {
            out.writeInt(0)
        } else {
            // Presence flag, then the list size, then each route
            out.writeInt(1)
            out.writeInt(routes.size)
            for (route in routes) {
                route.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JourneyDisruptionModel> {
            override fun createFromParcel(parcel: Parcel): JourneyDisruptionModel {
                // disruptionId is never null when written, so a null here means the read is out of
                // step with writeToParcel; the !! then throws NullPointerException.
                val disruptionId = parcel.readString()!!
                val startTime = parcel.readSerializable() as ZonedDateTime?
                val endTime = parcel.readSerializable() as ZonedDateTime?
                val title = parcel.readString()
                // Reads the flag, then the name only when the flag is nonzero, mirroring
                // writeToParcel; valueOf throws IllegalArgumentException for a name that is not a
                // DisruptionSeverity constant.
                val severity = if (parcel.readInt() == 0) null else DisruptionSeverity.valueOf(parcel.readString()!!)
                val body = parcel.readString()
                val affects = parcel.readString()
                val consequence = parcel.readString()
                val reason = parcel.readString()
                val externalUrl = parcel.readString()
                val routes = if (parcel.readInt() == 0) {
                    null
                } else {
                    // The size read here sets the initial capacity and the loop count below.
                    val size = parcel.readInt()
                    val list = ArrayList<JourneyDisruptionRouteModel>(size)
                    repeat(size) {
                        // Each route consumes its own fields from the same parcel in turn, so
                        // routes are rebuilt in the order they were written.
                        list.add(JourneyDisruptionRouteModel.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                return JourneyDisruptionModel(disruptionId, startTime, endTime, title, severity, body, affects,
                        consequence, reason, externalUrl, routes)
            }

            override fun newArray(size: Int): Array<JourneyDisruptionModel?> = arrayOfNulls(size)
        }
    }
}
