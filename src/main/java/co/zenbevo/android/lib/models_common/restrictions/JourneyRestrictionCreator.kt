/*
 * Restores a journey restriction from a Parcel: a RestrictionType name, then a detail model
 * decoded by its parcelize creator.
 */
package co.zenbevo.android.lib.models_common.restrictions

import android.os.Parcel
import android.os.Parcelable

class JourneyRestrictionCreator : Parcelable.Creator<RestrictionModel.Journey> {
    override fun createFromParcel(source: Parcel) = RestrictionModel.Journey(
        RestrictionType.valueOf(source.readString()!!),
        kotlinx.parcelize.parcelableCreator<co.zenbevo.android.lib.models_common.restrictions.detail.JourneyRestrictionDetailModel>().createFromParcel(source)
    )

    /**
     * Returns an array of the given size holding only nulls.
     */
    override fun newArray(size: Int) = arrayOfNulls<RestrictionModel.Journey>(size)
}
