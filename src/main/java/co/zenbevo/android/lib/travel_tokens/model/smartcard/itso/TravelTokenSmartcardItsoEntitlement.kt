/*
 * Holds one additional entitlement of a smartcard travel token, with the parent record's optional
 * fields except oid, and carries it through Parcels and kotlinx.serialization. The parent writes
 * and reads these objects inline inside its own parcel, so the field order here is part of the
 * parent's layout, and writeToParcel and createFromParcel must stay in step. equals and hashCode
 * cover all six fields.
 */
package co.zenbevo.android.lib.travel_tokens.model.smartcard.itso

import android.os.Parcel
import android.os.Parcelable
import serialization.ZonedDateTimeSerializer
import java.time.ZonedDateTime

/**
 * expiry uses ZonedDateTimeSerializer for kotlinx.serialization, while the Parcel path relies on
 * ZonedDateTime being java.io.Serializable.
 */
@kotlinx.serialization.Serializable
class TravelTokenSmartcardItsoEntitlement (
    val typ: Int? = null,
    val ptyp: Int? = null,
    val cpicc: String? = null,
    val entitlement: String? = null,
    val concessionaryClass: String? = null,
    @kotlinx.serialization.Serializable(with = ZonedDateTimeSerializer::class)
    val expiry: ZonedDateTime? = null
    ) : Parcelable {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    // Nullable values are preceded by a presence flag: 0 = null, 1 = value follows
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        typ?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        ptyp?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // Strings need no presence flag because writeString records null itself.
        parcel.writeString(cpicc)
        parcel.writeString(entitlement)
        parcel.writeString(concessionaryClass)
        // Nothing marks the end of this object, so the parent's next read starts right after
        // expiry.
        parcel.writeSerializable(expiry)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TravelTokenSmartcardItsoEntitlement) return false

        if (typ != other.typ) return false
        if (ptyp != other.ptyp) return false
        if (cpicc != other.cpicc) return false
        if (entitlement != other.entitlement) return false
        if (concessionaryClass != other.concessionaryClass) return false
        if (expiry != other.expiry) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0; for example, typ 2 with ptyp 3 gives 2, then 65, with each
        // later field multiplying by 31 again.
        var result = typ?.hashCode() ?: 0
        result = 31 * result + (ptyp?.hashCode() ?: 0)
        result = 31 * result + (cpicc?.hashCode() ?: 0)
        result = 31 * result + (entitlement?.hashCode() ?: 0)
        result = 31 * result + (concessionaryClass?.hashCode() ?: 0)
        result = 31 * result + (expiry?.hashCode() ?: 0)
        return result
    }

    override fun toString() =
        "TravelTokenSmartcardItsoEntitlement(typ=$typ, ptyp=$ptyp, cpicc=$cpicc, entitlement=$entitlement, " +
                "concessionaryClass=$concessionaryClass, expiry=$expiry)"

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TravelTokenSmartcardItsoEntitlement> =
            object : Parcelable.Creator<TravelTokenSmartcardItsoEntitlement> {
                override fun createFromParcel(parcel: Parcel): TravelTokenSmartcardItsoEntitlement {
                    // The flag comes first and only a nonzero flag makes the following int the
                    // value.
                    val typ = if (parcel.readInt() == 0) null else parcel.readInt()
                    val ptyp = if (parcel.readInt() == 0) null else parcel.readInt()
                    val cpicc = parcel.readString()
                    val entitlement = parcel.readString()
                    val concessionaryClass = parcel.readString()
                    // The nullable cast keeps a null expiry as null.
                    val expiry = parcel.readSerializable() as ZonedDateTime?
                    return TravelTokenSmartcardItsoEntitlement(
                        typ, ptyp, cpicc, entitlement, concessionaryClass, expiry
                    )
                }

                // The array starts filled with nulls for the caller to populate.
                override fun newArray(size: Int): Array<TravelTokenSmartcardItsoEntitlement?> = arrayOfNulls(size)
            }
    }

}
