/*
 * Recreates a location journey node from a Parcel: two nullable strings, then a LocationModel,
 * read in the same order they were written.
 */
package co.zenbevo.android.lib.journey_planning_api.impl.model

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.location.LocationModel

internal class LocationCreator : Parcelable.Creator<JourneyNodeModel.Location> {
    /**
     * A missing LocationModel throws NullPointerException.
     */
    override fun createFromParcel(source: Parcel) = JourneyNodeModel.Location(
        journeyNodeId = source.readString(),
        name = source.readString(),
        location = source.readParcelable<LocationModel>(JourneyNodeModel.Location::class.java.classLoader)!!
    )

    override fun newArray(size: Int) = arrayOfNulls<JourneyNodeModel.Location>(size)
}
