/*
 * Rebuilds TransitStopsState.Zoom from a parcel, reading one int as its flag: 0 gives false, and 1
 * or any other value gives true.
 */
package travel.nornerio.app.activities.main.travel.map

import android.os.Parcel
import android.os.Parcelable

class TransitStopsZoomCreator : Parcelable.Creator<TransitStopsState.Zoom> {
    override fun createFromParcel(parcel: Parcel) = TransitStopsState.Zoom(parcel.readInt() != 0)

    override fun newArray(size: Int) = arrayOfNulls<TransitStopsState.Zoom>(size)
}
