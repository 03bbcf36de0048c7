/*
 * Returns the same TransitStopsState.Preferences object each time, first reading and dropping one
 * int so the parcel's read position moves past it.
 */
package travel.nornerio.app.activities.main.travel.map

import android.os.Parcel
import android.os.Parcelable

class TransitStopsPreferencesCreator : Parcelable.Creator<TransitStopsState.Preferences> {
    override fun createFromParcel(parcel: Parcel) = TransitStopsState.Preferences.also { parcel.readInt() }

    override fun newArray(size: Int) = arrayOfNulls<TransitStopsState.Preferences>(size)
}
