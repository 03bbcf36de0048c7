/*
 * Purchase record of product id, state and token that can be sent through Parcels. The state is
 * written as a nested Parcelable, so reading it needs IAPPurchaseState's class loader to locate
 * its CREATOR. equals and hashCode cover all three fields.
 */
package co.zenbevo.android.lib.iap.model

import android.os.Parcel
import android.os.Parcelable

class IAPPurchase(
        val productId: String,
        val state: IAPPurchaseState,
        val token: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(productId)
        // Writes the state's class name and then its own data, which for Purchased is the marker
        // int.
        out.writeParcelable(state, flags)
        out.writeString(token)
    }

    override fun toString(): String {
        return "IAPPurchase(productId=$productId, state=$state, token=$token)"
    }

    override fun hashCode(): Int {
        var hash = productId.hashCode()
        hash = hash * 31 + state.hashCode()
        hash = hash * 31 + token.hashCode()
        return hash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is IAPPurchase) return false
        if (productId != other.productId) return false
        if (state != other.state) return false
        if (token != other.token) return false
        return true
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<IAPPurchase> = object : Parcelable.Creator<IAPPurchase> {
                // Reads the fields in the order they were written, and the !! makes a missing
                // state or null string fail with NullPointerException.
                override fun createFromParcel(parcel: Parcel) =
                    IAPPurchase(parcel.readString()!!, parcel.readParcelable<IAPPurchaseState>(IAPPurchaseState::class.java.classLoader)!!, parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<IAPPurchase>(size)
            }
    }

}
