/*
 * Recreates a place journey node from a Parcel, reading node id, display name and a PlaceModel in
 * that order; the order must match how the node was written.
 */
package co.zenbevo.android.lib.journey_planning_api.impl.model

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel

internal class PlaceCreator : Parcelable.Creator<JourneyNodeModel.Place> {
    override fun createFromParcel(source: Parcel) = JourneyNodeModel.Place.Companion.let {
        val nodeId = source.readString()
        val displayName = source.readString()
        val location = source.readParcelable<PlaceModel>(JourneyNodeModel.Place::class.java.classLoader)

        // Throws NullPointerException when the PlaceModel read back is null.
        JourneyNodeModel.Place(nodeId, displayName, location!!)
    }

    override fun newArray(size: Int) = arrayOfNulls<JourneyNodeModel.Place>(size)
}
