/*
 * Rebuilds a customer-type restriction from a Parcel, reading its type name and then its detail
 * model.
 */
package co.zenbevo.android.lib.models_common.restrictions

import android.os.Parcel
import android.os.Parcelable

class CustomerTypeRestrictionCreator : Parcelable.Creator<RestrictionModel.CustomerType> {
    /**
     * A null name throws at !!, and a name with no matching constant makes valueOf throw.
     */
    override fun createFromParcel(source: Parcel) = RestrictionModel.CustomerType(
        RestrictionType.valueOf(source.readString()!!),
        kotlinx.parcelize.parcelableCreator<co.zenbevo.android.lib.models_common.restrictions.detail.CustomerTypeRestrictionDetailModel>().createFromParcel(source)
    )

    override fun newArray(size: Int) = arrayOfNulls<RestrictionModel.CustomerType>(size)
}
