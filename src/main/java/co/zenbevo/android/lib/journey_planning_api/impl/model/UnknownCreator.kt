/*
 * Turns a Parcel entry back into the single Unknown node.
 */
package co.zenbevo.android.lib.journey_planning_api.impl.model

import android.os.Parcel
import android.os.Parcelable

internal class UnknownCreator : Parcelable.Creator<JourneyNodeModel.Unknown> {
    override fun createFromParcel(source: Parcel): JourneyNodeModel.Unknown {
        // The int is discarded but must be consumed so later reads stay aligned.
        source.readInt()
        return JourneyNodeModel.Unknown
    }

    override fun newArray(size: Int) = arrayOfNulls<JourneyNodeModel.Unknown>(size)
}
