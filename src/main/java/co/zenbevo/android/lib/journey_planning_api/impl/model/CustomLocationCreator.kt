/*
 * Rebuilds a custom-location journey node from a Parcel by reading its node id, display name and
 * nested AgencyCustomLocationModel in that order, and supplies typed arrays for Parcel array
 * reads.
 */
package co.zenbevo.android.lib.journey_planning_api.impl.model

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel

internal class CustomLocationCreator : Parcelable.Creator<JourneyNodeModel.CustomLocation> {
    override fun createFromParcel(source: Parcel) = JourneyNodeModel.CustomLocation.Companion.let {
        val nodeId = source.readString()
        val displayName = source.readString()
        val location = source.readParcelable<AgencyCustomLocationModel>(
            JourneyNodeModel.CustomLocation::class.java.classLoader
        )

        // A null nested location throws NullPointerException here.
        JourneyNodeModel.CustomLocation(nodeId, displayName, location!!)
    }

    override fun newArray(size: Int) = arrayOfNulls<JourneyNodeModel.CustomLocation>(size)
}
