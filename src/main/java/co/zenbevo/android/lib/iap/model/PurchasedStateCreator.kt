/*
 * Creator for the Purchased singleton: it reads the marker int written by writeToParcel and
 * returns the same object, so identity survives unparceling.
 */
package co.zenbevo.android.lib.iap.model

import android.os.Parcel
import android.os.Parcelable

class PurchasedStateCreator : Parcelable.Creator<IAPPurchaseState.Purchased> {
    override fun createFromParcel(parcel: Parcel) = IAPPurchaseState.Purchased.also {
        // Consumes the marker written by Purchased.writeToParcel
        parcel.readInt()
    }
    
    override fun newArray(size: Int) = arrayOfNulls<IAPPurchaseState.Purchased>(size)
}
