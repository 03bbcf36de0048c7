/*
 * Product record with hand-written Parcelable support and value equality over its four string
 * fields. writeToParcel and CREATOR must agree on the field order: productId, title, description,
 * price. hashCode and equals use the same fields, so equal products hash alike.
 */
package co.zenbevo.android.lib.iap.model

import android.os.Parcel
import android.os.Parcelable

class IAPProduct(
        val productId: String,
        val title: String,
        val description: String,
        val price: String
) : Parcelable {
    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here is the read order in createFromParcel, and changing one without the
     * other silently swaps fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productId)
        out.writeString(title)
        out.writeString(description)
        out.writeString(price)
    }

    override fun toString(): String {
        return "IAPProduct(productId=$productId, title=$title, description=$description, price=$price)"
    }

    override fun hashCode(): Int {
        var hash = productId.hashCode()
        hash = hash * 31 + title.hashCode()
        hash = hash * 31 + description.hashCode()
        hash = hash * 31 + price.hashCode()
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IAPProduct) return false
        if (productId != other.productId) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (price != other.price) return false
        return true
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IAPProduct> = object : Parcelable.Creator<IAPProduct> {
                // Each readString result is asserted non-null, so a parcel holding a null string
                // throws NullPointerException.
                override fun createFromParcel(parcel: Parcel) =
                    IAPProduct(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<IAPProduct>(size)
            }
    }
}
