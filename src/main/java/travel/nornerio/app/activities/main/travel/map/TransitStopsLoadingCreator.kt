/*
 * Returns the same TransitStopsState.Loading object each time, first reading and dropping one int
 * so the parcel's read position moves past it.
 */
package travel.nornerio.app.activities.main.travel.map

import android.os.Parcel
import android.os.Parcelable

class TransitStopsLoadingCreator : Parcelable.Creator<TransitStopsState.Loading> {
    override fun createFromParcel(parcel: Parcel) = TransitStopsState.Loading.also { parcel.readInt() }

    override fun newArray(size: Int) = arrayOfNulls<TransitStopsState.Loading>(size)
}
