/*
 * Holds one disruption at a transit stop: a required id, optional times, text fields, severity and
 * affected routes. It is encoded either by kotlinx.serialization, with times going through
 * ZonedDateTimeSerializer, or written to an Android Parcel, where each route writes itself inline
 * after its parent's fields.
 */
package co.zenbevo.android.lib.transit_api.model

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import app.enums.TransitModelCreator
import serialization.ZonedDateTimeSerializer
import app.util.InteropUtils

@Serializable
data class TransitStopDisruptionModel

constructor(

    val disruptionId: String,

    @Serializable(with = ZonedDateTimeSerializer::class) val startTime: ZonedDateTime? = null,

    @Serializable(with = ZonedDateTimeSerializer::class) val endTime: ZonedDateTime? = null,

    val title: String? = null,

    val severity: DisruptionSeverity? = null,

    val body: String? = null,

    val affects: String? = null,

    val consequence: String? = null,

    val reason: String? = null,

    val externalUrl: String? = null,

    val routes: List<TransitStopDisruptionRouteModel>? = null

) : Parcelable {

    // Android looks up this static field by name when unparceling; it is built from
    // TransitModelCreator with 8 and cast unchecked to this type's creator.
    companion object {
        @JvmField
        val CREATOR = TransitModelCreator(8) as Parcelable.Creator<TransitStopDisruptionModel>
    }

    override fun describeContents(): Int {
        return 0
    }

    // Field order here is the parcel layout, so reading back must follow it exactly; the flags
    // value is passed unchanged to each route.
    override fun writeToParcel(out: Parcel, `in`: Int) {
        out.writeString(disruptionId)
        out.writeSerializable(startTime)
        out.writeSerializable(endTime)
        out.writeString(title)
        // A null severity writes only 0; otherwise 1 and then its name, so a reader checks the int
        // before reading a string.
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
        // Null routes write only 0; any list, even an empty one, goes to the helper with marker 1.
        if (routes == null) {
            out.writeInt(0)
        } else {
            InteropUtils.writeSizeAndIterator(out, 1, routes).forEach { model ->
                model.writeToParcel(out, `in`)
            }
        }
    }


    override fun toString(): String {
        return StringBuilder("TransitStopDisruptionModel(").apply {
            append("disruptionId=").append(disruptionId).append(", ")
            append("startTime=").append(startTime).append(", ")
            append("endTime=").append(endTime).append(", ")
            append("title=").append(title).append(", ")
            append("severity=").append(severity).append(", ")
            append("body=").append(body).append(", ")
            append("affects=").append(affects).append(", ")
            append("consequence=").append(consequence).append(", ")
            append("reason=").append(reason).append(", ")
            append("externalUrl=").append(externalUrl).append(", ")

            append("routes=").append(routes)
            append(")")
        }.toString()
    }
}
