/*
 * Restores an expiration restriction from a Parcel, reading the type name string before the detail
 * model.
 */
package co.zenbevo.android.lib.models_common.restrictions

import android.os.Parcel
import android.os.Parcelable

class ExpirationRestrictionCreator : Parcelable.Creator<RestrictionModel.Expiration> {
    /**
     * Reads must follow the write order, or later fields decode from the wrong bytes.
     */
    override fun createFromParcel(source: Parcel) = RestrictionModel.Expiration(
        RestrictionType.valueOf(source.readString()!!),
        kotlinx.parcelize.parcelableCreator<co.zenbevo.android.lib.models_common.restrictions.detail.ExpirationRestrictionDetailModel>().createFromParcel(source)
    )

    override fun newArray(size: Int) = arrayOfNulls<RestrictionModel.Expiration>(size)
}
