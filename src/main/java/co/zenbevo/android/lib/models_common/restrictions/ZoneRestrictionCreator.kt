/*
 * Restores a zone restriction from a Parcel: first the RestrictionType name, then the zone detail
 * model read by its parcelize creator.
 */
package co.zenbevo.android.lib.models_common.restrictions

import android.os.Parcel
import android.os.Parcelable

class ZoneRestrictionCreator : Parcelable.Creator<RestrictionModel.Zone> {
    /**
     * A missing name throws at !!.
     */
    override fun createFromParcel(source: Parcel) = RestrictionModel.Zone(
        RestrictionType.valueOf(source.readString()!!),
        kotlinx.parcelize.parcelableCreator<co.zenbevo.android.lib.models_common.restrictions.detail.ZoneRestrictionDetailModel>().createFromParcel(source)
    )

    override fun newArray(size: Int) = arrayOfNulls<RestrictionModel.Zone>(size)
}
