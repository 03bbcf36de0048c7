/*
 * Rebuilds TransitStopsState.None from a parcel, reading one int as its flag: 0 gives false, any
 * other value gives true.
 */
package travel.nornerio.app.activities.main.travel.map

import android.os.Parcel
import android.os.Parcelable

class TransitStopsNoneCreator : Parcelable.Creator<TransitStopsState.None> {
    override fun createFromParcel(parcel: Parcel) = TransitStopsState.None(parcel.readInt() != 0)

    override fun newArray(size: Int) = arrayOfNulls<TransitStopsState.None>(size)
}
