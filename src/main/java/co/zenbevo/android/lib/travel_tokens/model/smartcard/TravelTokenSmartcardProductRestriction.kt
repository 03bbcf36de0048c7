/*
 * Pairs a product code with optional ITSO detail so that it can be encoded with kotlinx
 * serialization or carried in a Parcel. A card writes it as one element of its restriction list,
 * so its writeToParcel and CREATOR must agree on the order: code, then flag, then ITSO record.
 */
package co.zenbevo.android.lib.travel_tokens.model.smartcard

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.travel_tokens.model.smartcard.itso.TravelTokenSmartcardProductRestrictionItso
import kotlinx.serialization.Serializable

@Serializable
class TravelTokenSmartcardProductRestriction(
    val productCode: String,
    val itso: TravelTokenSmartcardProductRestrictionItso? = null,
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * The card's restriction lists are compared element by element through this method.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TravelTokenSmartcardProductRestriction) return false
        if (this.productCode != other.productCode) return false
        if (this.itso != other.itso) return false
        return true
    }

    /**
     * The null ITSO adds 0, so two restrictions with the same code and no ITSO hash alike, just as
     * equals treats them as equal.
     */
    override fun hashCode(): Int {
        var hc = productCode.hashCode()
        hc = 31 * hc + (itso?.hashCode() ?: 0)
        return hc
    }

    override fun toString(): String = "TravelTokenSmartcardProductRestriction(productCode=" +
        this.productCode +
        ", itso=" +
        this.itso +
        ")"

    /**
     * Writes the code, then 0 when there is no ITSO detail or 1 followed by its record.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.productCode)
        val itso = this.itso
        if (itso == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            itso.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TravelTokenSmartcardProductRestriction> =
            object : Parcelable.Creator<TravelTokenSmartcardProductRestriction> {
                // Reads the fields in the order writeToParcel writes them.
                override fun createFromParcel(parcel: Parcel): TravelTokenSmartcardProductRestriction {
                    // The code was written as a non-null string, so the !! only fails on a
                    // misaligned Parcel.
                    val productCode = parcel.readString()!!
                    val itso = if (parcel.readInt() == 0) {
                        null
                    } else {
                        TravelTokenSmartcardProductRestrictionItso.CREATOR.createFromParcel(parcel)
                    }
                    return TravelTokenSmartcardProductRestriction(
                        productCode,
                        itso,
                    )
                }

                override fun newArray(size: Int): Array<TravelTokenSmartcardProductRestriction?> =
                    arrayOfNulls(size)
            }
    }
}
