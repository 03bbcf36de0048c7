/*
 * Holds a ticket's activation window as two zoned timestamps. It can be serialized by
 * kotlinx.serialization through a custom date-time serializer and passed between Android
 * components as a Parcelable. Equality and hashing both use the two timestamps. Parcelling writes
 * expiry before validFrom, so reading must follow that order.
 */
package co.zenbevo.android.lib.tickets_api.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators.MultiParcelCreator
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer

@Serializable
class ActivationInfoModel(
    @Serializable(ZonedDateTimeSerializer::class)
    val expiry: ZonedDateTime,
    @Serializable(ZonedDateTimeSerializer::class)
    val validFrom: ZonedDateTime,
) : Parcelable {

    /** When the ticket's activation window opens ([validFrom]) and closes ([expiry]). */
    val activationStart: ZonedDateTime get() = validFrom
    val activationEnd: ZonedDateTime get() = expiry

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivationInfoModel> = MultiParcelCreator(9) as Parcelable.Creator<ActivationInfoModel>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ActivationInfoModel) return false

        if (expiry != other.expiry) return false
        if (validFrom != other.validFrom) return false

        return true
    }

    override fun hashCode(): Int {
        var result = expiry.hashCode()
        // For example, hashes of 2 and 5 give 31 * 2 + 5 = 67.
        result = 31 * result + validFrom.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActivationInfoModel(expiry=$expiry, validFrom=$validFrom)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeSerializable(expiry)
        out.writeSerializable(validFrom)
    }
}
