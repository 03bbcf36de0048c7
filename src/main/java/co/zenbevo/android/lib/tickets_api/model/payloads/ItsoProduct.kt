/*
 * Describes one product entry by two identifier strings and an optional expiry. Every field is
 * nullable and defaults to null, so input missing any of them still decodes. It parcels its three
 * fields in declaration order, and it compares and hashes all three, with two nulls counting as
 * equal.
 */
package co.zenbevo.android.lib.tickets_api.model.payloads

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators.MultiParcelCreator
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer

@Serializable
class ItsoProduct(
    val isamId: String? = null,
    val isamSeqNum: String? = null,
    @Serializable(ZonedDateTimeSerializer::class)
    val expiry: ZonedDateTime? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItsoProduct> = MultiParcelCreator(11) as Parcelable.Creator<ItsoProduct>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ItsoProduct) return false

        if (isamId != other.isamId) return false
        if (isamSeqNum != other.isamSeqNum) return false
        if (expiry != other.expiry) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field contributes 0, so a product with every field null hashes to 0.
        var result = isamId?.hashCode() ?: 0
        result = 31 * result + (isamSeqNum?.hashCode() ?: 0)
        result = 31 * result + (expiry?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ItsoProduct(isamId=$isamId, isamSeqNum=$isamSeqNum, expiry=$expiry)"
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(isamId)
        out.writeString(isamSeqNum)
        // writeSerializable accepts null, so a missing expiry needs no separate marker here,
        // unlike the product list in the smartcard payload.
        out.writeSerializable(expiry)
    }
}
