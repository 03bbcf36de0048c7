/*
 * One session of a type with its validity window and string payload. It is serializable as JSON
 * with a custom date serializer, parcelable, and compared by value across all four fields.
 */
package co.zenbevo.android.lib.sessions_api.models

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import app.sessions3.SessionParcelCreator
import serialization.ZonedDateTimeSerializer

@Serializable
class SessionModel(
    val type: String,
    @Serializable(with = ZonedDateTimeSerializer::class) val validFrom: ZonedDateTime,
    @Serializable(with = ZonedDateTimeSerializer::class) val validTo: ZonedDateTime,
    val payload: String
) : Parcelable {

    /**
     * Combines the same four fields that equals compares, so equal models hash alike.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + validFrom.hashCode()
        result = 31 * result + validTo.hashCode()
        result = 31 * result + payload.hashCode()
        return result
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SessionModel) return false

        if (type != other.type) return false
        if (validFrom != other.validFrom) return false
        if (validTo != other.validTo) return false
        if (payload != other.payload) return false

        return true
    }

    override fun toString(): String {
        return "SessionModel(type=$type, validFrom=$validFrom, validTo=$validTo, payload=$payload)"
    }

    /**
     * The parcel reader must follow this field order; dates go through Java serialization, since
     * ZonedDateTime is Serializable.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeSerializable(validFrom)
        out.writeSerializable(validTo)
        out.writeString(payload)
    }

    /**
     * Static CREATOR that Android requires to recreate SessionModel from a Parcel.
     */
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SessionModel> =
            SessionParcelCreator(1) as Parcelable.Creator<SessionModel>
    }
}
