/*
 * Rebuilds a TransitStopsState.Error from a parcel, taking its Throwable from the parcel's next
 * serialized value; arrays come back null-filled.
 */
package travel.nornerio.app.activities.main.travel.map

import android.os.Parcel
import android.os.Parcelable

class TransitStopsErrorCreator : Parcelable.Creator<TransitStopsState.Error> {
    override fun createFromParcel(parcel: Parcel) = TransitStopsState.Error(parcel.readSerializable() as Throwable)

    override fun newArray(size: Int) = arrayOfNulls<TransitStopsState.Error>(size)
}
