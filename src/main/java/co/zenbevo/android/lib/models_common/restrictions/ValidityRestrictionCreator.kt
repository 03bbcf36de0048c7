/*
 * Restores a validity restriction from a Parcel, reading the RestrictionType name before the
 * detail model, matching the write order.
 */
package co.zenbevo.android.lib.models_common.restrictions

import android.os.Parcel
import android.os.Parcelable

class ValidityRestrictionCreator : Parcelable.Creator<RestrictionModel.Validity> {
    override fun createFromParcel(source: Parcel) = RestrictionModel.Validity(
        RestrictionType.valueOf(source.readString()!!),
        kotlinx.parcelize.parcelableCreator<co.zenbevo.android.lib.models_common.restrictions.detail.ValidityRestrictionDetailModel>().createFromParcel(source)
    )

    /**
     * Yields an array of nulls of the requested size.
     */
    override fun newArray(size: Int) = arrayOfNulls<RestrictionModel.Validity>(size)
}
