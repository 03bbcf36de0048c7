/*
 * Carries a smartcard's identity and the products on it, for kotlinx.serialization and for passing
 * as a Parcelable. Only smartcardNumber is required. Parcelling writes both strings and then the
 * product list, with each product written in place through its own writeToParcel. The reader must
 * follow that exact layout.
 */
package co.zenbevo.android.lib.tickets_api.model.payloads

import android.os.Parcel
import android.os.Parcelable
import app.parcel.creators.MultiParcelCreator
import kotlinx.serialization.Serializable

@Serializable
class SmartcardTicketPayload(
    val smartcardId: String? = null,
    val smartcardNumber: String,
    val itsoProducts: List<ItsoProduct>? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmartcardTicketPayload> = MultiParcelCreator(12) as Parcelable.Creator<SmartcardTicketPayload>
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun hashCode(): Int {
        var result = smartcardId?.hashCode() ?: 0
        result = 31 * result + smartcardNumber.hashCode()
        // List.hashCode combines each product's hashCode in order, matching the element-wise list
        // comparison in equals.
        result = 31 * result + (itsoProducts?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return buildString {
            append("SmartcardTicketPayload(smartcardId=")
            append(smartcardId)
            append(", smartcardNumber=")
            append(smartcardNumber)
            append(", itsoProducts=")
            append(itsoProducts)
            append(")")
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(smartcardId)
        out.writeString(smartcardNumber)
        val list = itsoProducts
        if (list == null) {
            // Writing 0 for null, and 1 then the size otherwise, keeps a null list apart from an
            // empty one, which is written as 1 then 0.
            out.writeInt(0)
        } else {
            // presence marker, then the size, then each product
            out.writeInt(1)
            out.writeInt(list.size)
            for (product in list) {
                // Products carry no per-item marker, so each one's fields follow straight on from
                // the previous one.
                product.writeToParcel(out, flags)
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SmartcardTicketPayload) return false

        if (smartcardId != other.smartcardId) return false
        if (smartcardNumber != other.smartcardNumber) return false
        if (itsoProducts != other.itsoProducts) return false

        return true
    }

}
