/*
 * Rebuilds the Unknown search item by consuming one int from the parcel and returning the single
 * Unknown object, which carries no data.
 */
package co.zenbevo.android.lib.search_api.impl.model

import android.os.Parcel
import android.os.Parcelable

class UnknownItemCreator : Parcelable.Creator<SearchItemModel.Unknown> {
	override fun createFromParcel(parcel: Parcel): SearchItemModel.Unknown  {
		parcel.readInt() // skip the int stored for this item
		return SearchItemModel.Unknown
	}

	override fun newArray(size: Int) = arrayOfNulls<SearchItemModel.Unknown?>(size)
}
