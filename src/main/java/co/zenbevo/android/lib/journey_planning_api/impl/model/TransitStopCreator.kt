/*
 * Recreates a transit stop node from a Parcel by reading node id, display name and a nested
 * TransitStopModel, in the order they were written.
 */
package co.zenbevo.android.lib.journey_planning_api.impl.model

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.transit_api.model.TransitStopModel

internal class TransitStopCreator : Parcelable.Creator<JourneyNodeModel.TransitStop> {
    override fun createFromParcel(source: Parcel) = JourneyNodeModel.TransitStop.Companion.let {
        val nodeId = source.readString()
        val displayName = source.readString()
        // The node class's loader is passed so the nested TransitStopModel can be instantiated; a
        // null result fails at the !! below.
        val location = source.readParcelable<TransitStopModel>(JourneyNodeModel.TransitStop::class.java.classLoader)

        JourneyNodeModel.TransitStop(nodeId, displayName, location!!)
    }

    override fun newArray(size: Int) = arrayOfNulls<JourneyNodeModel.TransitStop>(size)
}
