/*
 * Recreates a simple transit stop node from a Parcel: primary code, name, then LocationModel, read
 * in write order.
 */
package co.zenbevo.android.lib.journey_planning_api.impl.model

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.location.LocationModel

internal class SimpleTransitStopCreator : Parcelable.Creator<JourneyNodeModel.SimpleTransitStop> {
    /**
     * Unlike the other node creators, the first string is required here; a null code or location
     * throws NullPointerException.
     */
    override fun createFromParcel(source: Parcel) = JourneyNodeModel.SimpleTransitStop(
        primaryCode = source.readString()!!,
        name = source.readString(),
        location = source.readParcelable<LocationModel>(JourneyNodeModel.SimpleTransitStop::class.java.classLoader)!!
    )

    override fun newArray(size: Int) = arrayOfNulls<JourneyNodeModel.SimpleTransitStop>(size)
}
