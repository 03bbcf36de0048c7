/*
 * Holds one product record keyed by isamId and isamSeqNum. It can be stored with kotlinx
 * serialization, where its dates go through ZonedDateTimeSerializer, and passed between Android
 * components as a Parcelable. writeToParcel writes fields in a fixed order: the two strings, each
 * nullable number as a flag then its value, the three dates, and price last. Parcel reads are
 * positional, so the creator used as CREATOR must read in that same order.
 */
package travel.nornerio.app.utils.tickets

import android.os.Parcel
import android.os.Parcelable
import app.tickets.util.SyncedItsoProductCreator
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer
import java.time.ZonedDateTime

@Serializable
data class SyncedItsoProduct (
    val isamId: String,
    val isamSeqNum: String,
    val oid: Short? = null,
    val typ: Short? = null,
    val ptyp: Byte? = null,
    val cpicc: Int? = null,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val issueDate: ZonedDateTime? = null,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val startDate: ZonedDateTime? = null,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val expiryDate: ZonedDateTime? = null,
    val price: Int? = null,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(isamId)
        dest.writeString(isamSeqNum)
        // A 1 then the value marks present and a lone 0 marks null, so null stays distinct from
        // zero.
        if (oid != null) {
            dest.writeInt(1)
            dest.writeInt(oid.toInt())
        } else {
            dest.writeInt(0)
        }
        if (typ != null) {
            dest.writeInt(1)
            dest.writeInt(typ.toInt())
        } else {
            dest.writeInt(0)
        }
        if (ptyp != null) {
            dest.writeInt(1)
            // The flag is an Int but the value is one byte, so the reader must match both widths.
            dest.writeByte(ptyp)
        } else {
            dest.writeInt(0)
        }
        if (cpicc != null) {
            dest.writeInt(1)
            dest.writeInt(cpicc)
        } else {
            dest.writeInt(0)
        }
        // Dates use Java serialization instead of presence flags.
        dest.writeSerializable(issueDate)
        dest.writeSerializable(startDate)
        dest.writeSerializable(expiryDate)
        if (price != null) {
            dest.writeInt(1)
            dest.writeInt(price)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, where Android looks for it when rebuilding
         * instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<SyncedItsoProduct> = SyncedItsoProductCreator()
    }
}
