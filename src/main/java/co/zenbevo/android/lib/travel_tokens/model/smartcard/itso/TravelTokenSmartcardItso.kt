/*
 * Holds one smartcard travel token record, made of optional numeric and text fields, an expiry
 * time and a list of extra entitlements, and carries it across Android Parcels and through
 * kotlinx.serialization. writeToParcel and CREATOR.createFromParcel are a matched pair: the reader
 * must consume fields in exactly the order the writer emits them, including each nested
 * entitlement written inline. equals and hashCode cover the same eight fields, so instances with
 * equal contents compare and hash alike.
 */
package co.zenbevo.android.lib.travel_tokens.model.smartcard.itso

import android.os.Parcel
import android.os.Parcelable
import serialization.ZonedDateTimeSerializer
import java.time.ZonedDateTime

/**
 * The ZonedDateTimeSerializer on expiry gives that field its kotlinx.serialization form; the
 * Parcel path instead relies on ZonedDateTime being java.io.Serializable.
 */
@kotlinx.serialization.Serializable
class TravelTokenSmartcardItso(
    val oid: Int? = null,
    val typ: Int? = null,
    val ptyp: Int? = null,
    val cpicc: String? = null,
    val entitlement: String? = null,
    val concessionaryClass: String? = null,
    @kotlinx.serialization.Serializable(with = ZonedDateTimeSerializer::class)
    val expiry: ZonedDateTime? = null,
    val additionalEntitlements: List<TravelTokenSmartcardItsoEntitlement>? = null
) : Parcelable {

    override fun toString() =
        "TravelTokenSmartcardItso(oid=$oid, typ=$typ, ptyp=$ptyp, cpicc=$cpicc, entitlement=$entitlement, " +
                "concessionaryClass=$concessionaryClass, expiry=$expiry, additionalEntitlements=$additionalEntitlements)"

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents() = 0

    // Nullable values are preceded by a presence flag: 0 = null, 1 = value follows
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        oid?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        typ?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        ptyp?.let { parcel.writeInt(1); parcel.writeInt(it) } ?: parcel.writeInt(0)
        // writeString records null itself, so the three strings need no separate presence flag.
        parcel.writeString(cpicc)
        parcel.writeString(entitlement)
        parcel.writeString(concessionaryClass)
        // Java serialization also records a null expiry without a flag.
        parcel.writeSerializable(expiry)

        // The list is framed as flag, then count, then each element's body back to back; for
        // example, two entitlements become 1, 2, body, body, and a null list is just 0.
        additionalEntitlements?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (element in it) {
                // Elements go through their own writeToParcel rather than writeParcelable, so no
                // class name is stored and the reader has to know the element type.
                element.writeToParcel(parcel, flags)
            }
        } ?: parcel.writeInt(0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TravelTokenSmartcardItso) return false

        if (oid != other.oid) return false
        if (typ != other.typ) return false
        if (ptyp != other.ptyp) return false
        if (cpicc != other.cpicc) return false
        if (entitlement != other.entitlement) return false
        if (concessionaryClass != other.concessionaryClass) return false
        if (expiry != other.expiry) return false
        // List equality compares elements pairwise in order using the entitlement equals, so the
        // same entitlements in a different order are not equal.
        if (additionalEntitlements != other.additionalEntitlements) return false

        return true
    }

    override fun hashCode(): Int {
        // Null fields contribute 0 and each step multiplies by 31; for example, oid null, typ 5
        // and ptyp null give 0, then 5, then 155.
        var result = oid?.hashCode() ?: 0
        result = 31 * result + (typ?.hashCode() ?: 0)
        result = 31 * result + (ptyp?.hashCode() ?: 0)
        result = 31 * result + (cpicc?.hashCode() ?: 0)
        result = 31 * result + (entitlement?.hashCode() ?: 0)
        result = 31 * result + (concessionaryClass?.hashCode() ?: 0)
        result = 31 * result + (expiry?.hashCode() ?: 0)
        result = 31 * result + (additionalEntitlements?.hashCode() ?: 0)
        return result
    }

    companion object {
        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TravelTokenSmartcardItso> =
            object : Parcelable.Creator<TravelTokenSmartcardItso> {
                override fun createFromParcel(parcel: Parcel): TravelTokenSmartcardItso {
                    // The flag is read first, and only a nonzero flag makes the next int count as
                    // the value, mirroring the write side.
                    val oid = if (parcel.readInt() == 0) null else parcel.readInt()
                    val typ = if (parcel.readInt() == 0) null else parcel.readInt()
                    val ptyp = if (parcel.readInt() == 0) null else parcel.readInt()
                    val cpicc = parcel.readString()
                    val entitlement = parcel.readString()
                    val concessionaryClass = parcel.readString()
                    // The cast to a nullable type lets a null written by writeSerializable come
                    // back as null.
                    val expiry = parcel.readSerializable() as ZonedDateTime?
                    val additionalEntitlements = if (parcel.readInt() == 0) {
                        null
                    } else {
                        val size = parcel.readInt()
                        // The count read from the parcel presizes the list before the elements are
                        // read.
                        val list = ArrayList<TravelTokenSmartcardItsoEntitlement>(size)
                        repeat(size) {
                            // The entitlement CREATOR is called directly because the elements were
                            // written without class information.
                            list.add(TravelTokenSmartcardItsoEntitlement.CREATOR.createFromParcel(parcel))
                        }
                        list
                    }
                    return TravelTokenSmartcardItso(
                        oid, typ, ptyp, cpicc, entitlement, concessionaryClass, expiry, additionalEntitlements
                    )
                }

                // The array starts filled with nulls for the caller to populate.
                override fun newArray(size: Int): Array<TravelTokenSmartcardItso?> = arrayOfNulls(size)
            }
    }

}
