/*
 * Holds one travel smartcard (id, number, type, status, expiry, ITSO data and product
 * restrictions) so it can be encoded with kotlinx serialization or passed through an Android
 * Parcel. The Parcel form is hand-written: writeToParcel and CREATOR.createFromParcel must handle
 * the same fields in the same order with the same presence flags, or every later field is misread.
 * Nested type, ITSO and restriction values write and read themselves through their own
 * writeToParcel and CREATOR. equals, hashCode and toString each cover the same eight constructor
 * properties, so a new property must be added to all of them and to the Parcel code.
 */
package co.zenbevo.android.lib.travel_tokens.model.smartcard

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.travel_tokens.model.smartcard.itso.TravelTokenSmartcardItso
import java.time.ZonedDateTime
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer

/**
 * The defaults let a serialized form that lacks a key decode to Unknown or null, and expiry needs
 * the custom serializer named on it.
 */
@Serializable
class TravelTokenSmartcard(
    val smartcardId: String,
    val smartcardNumber: String,
    val smartcardType: TravelTokenSmartcardType = TravelTokenSmartcardType.Unknown,
    val cardTypeName: String? = null,
    val status: TravelTokenSmartcardStatus = TravelTokenSmartcardStatus.Unknown,
    @Serializable(with = ZonedDateTimeSerializer::class)
    val expiry: ZonedDateTime? = null,
    val itso: TravelTokenSmartcardItso? = null,
    val productRestrictions: List<TravelTokenSmartcardProductRestriction>? = null,
) : Parcelable {

    /** The card's unique id ([smartcardId]), which the wallet gives as its ticket code; not serialized. */
    val uid: String
        get() = smartcardId

    /**
     * Combines the eight properties with the usual multiply-by-31 fold, and a null property adds
     * 0; for example, a null cardTypeName turns the running value h into 31 * h + 0 at that step.
     */
    override fun hashCode(): Int {
        var hc = smartcardId.hashCode()
        hc = 31 * hc + smartcardNumber.hashCode()
        hc = 31 * hc + smartcardType.hashCode()
        hc = 31 * hc + (cardTypeName?.hashCode() ?: 0)
        hc = 31 * hc + status.hashCode()
        hc = 31 * hc + (expiry?.hashCode() ?: 0)
        hc = 31 * hc + (itso?.hashCode() ?: 0)
        hc = 31 * hc + (productRestrictions?.hashCode() ?: 0)
        return hc
    }

    override fun toString(): String = buildString {
        append("TravelTokenSmartcard(smartcardId=")
        append(smartcardId)
        append(", smartcardNumber=")
        append(smartcardNumber)
        append(", smartcardType=")
        append(smartcardType)
        append(", cardTypeName=")
        append(cardTypeName)
        append(", status=")
        append(status)
        append(", expiry=")
        append(expiry)
        append(", itso=")
        append(itso)
        append(", productRestrictions=")
        append(productRestrictions)
        append(")")
    }

    /**
     * The record is written in this order: id, number, type, cardTypeName, status name, expiry, an
     * ITSO flag with the ITSO record when present, then a restrictions flag with a count and each
     * restriction.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.smartcardId)
        out.writeString(this.smartcardNumber)
        this.smartcardType.writeToParcel(out, flags)
        out.writeString(this.cardTypeName)
        // Status is stored as its constant name, so it is read back by that name.
        out.writeString(this.status.name)
        // Java serialization carries the nullable ZonedDateTime, including a null.
        out.writeSerializable(this.expiry)
        val itso = this.itso
        // A 0 or 1 flag marks whether an ITSO record follows.
        if (itso == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            itso.writeToParcel(out, flags)
        }
        val productRestrictions = this.productRestrictions
        // A null list writes only 0, while an empty list writes 1 then 0, so null and empty stay
        // distinct after reading.
        if (productRestrictions == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(productRestrictions.size)
            for (restriction in productRestrictions) {
                restriction.writeToParcel(out, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Compares the same properties that hashCode uses, which keeps equal cards hashing alike; the
     * restriction lists match only with equal elements in the same order.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TravelTokenSmartcard) return false
        if (this.smartcardId != other.smartcardId) return false
        if (this.smartcardNumber != other.smartcardNumber) return false
        if (this.smartcardType != other.smartcardType) return false
        if (this.cardTypeName != other.cardTypeName) return false
        if (this.status != other.status) return false
        if (this.expiry != other.expiry) return false
        if (this.itso != other.itso) return false
        if (this.productRestrictions != other.productRestrictions) return false
        return true
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelTokenSmartcard> =
            object : Parcelable.Creator<TravelTokenSmartcard> {
                // Reads the fields in the order writeToParcel writes them.
                override fun createFromParcel(parcel: Parcel): TravelTokenSmartcard {
                    // The non-null properties were written from non-null values, so !! only fails
                    // if the Parcel layout is out of step.
                    val smartcardId = parcel.readString()!!
                    val smartcardNumber = parcel.readString()!!
                    val smartcardType = TravelTokenSmartcardType.CREATOR.createFromParcel(parcel)
                    val cardTypeName = parcel.readString()
                    // valueOf throws if the stored name matches no status constant.
                    val status = TravelTokenSmartcardStatus.valueOf(parcel.readString()!!)
                    val expiry = parcel.readSerializable() as ZonedDateTime?
                    val itso = if (parcel.readInt() == 0) {
                        null
                    } else {
                        TravelTokenSmartcardItso.CREATOR.createFromParcel(parcel)
                    }
                    val productRestrictions = if (parcel.readInt() == 0) {
                        null
                    } else {
                        // The count is read only when the flag is 1, matching how it was written.
                        val size = parcel.readInt()
                        val list = ArrayList<TravelTokenSmartcardProductRestriction>(size)
                        repeat(size) {
                            list.add(TravelTokenSmartcardProductRestriction.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                    return TravelTokenSmartcard(
                        smartcardId,
                        smartcardNumber,
                        smartcardType,
                        cardTypeName,
                        status,
                        expiry,
                        itso,
                        productRestrictions,
                    )
                }

                // Gives the empty typed array that the Parcelable contract asks for.
                override fun newArray(size: Int): Array<TravelTokenSmartcard?> = arrayOfNulls(size)
            }
    }
}
