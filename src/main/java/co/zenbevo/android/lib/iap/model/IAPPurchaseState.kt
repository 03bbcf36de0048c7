package co.zenbevo.android.lib.iap.model

import android.os.Parcel
import android.os.Parcelable

/**
 * Each subtype supplies its own CREATOR, since readParcelable resolves it by concrete class.
 */
sealed class IAPPurchaseState : Parcelable {
    object Purchased : IAPPurchaseState() {
        @JvmField
        val CREATOR = PurchasedStateCreator()
        override fun describeContents(): Int = 0
        override fun writeToParcel(out: Parcel, flags: Int) {
            // Marker value; the creator reads it back and returns the singleton
            out.writeInt(1)
        }
    }
}
