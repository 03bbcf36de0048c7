/*
 * Rebuilds a SearchItemModel.TransitStop from one nested TransitStopModel parcelable, read with
 * TransitStop's class loader; !! throws if that slot holds null.
 */
package co.zenbevo.android.lib.search_api.impl.model

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.transit_api.model.TransitStopModel

class TransitStopCreator : Parcelable.Creator<SearchItemModel.TransitStop> {
	override fun createFromParcel(parcel: Parcel) =
			SearchItemModel.TransitStop(
					parcel.readParcelable<TransitStopModel>(SearchItemModel.TransitStop::class.java.classLoader)!!
			)

	override fun newArray(size: Int) = arrayOfNulls<SearchItemModel.TransitStop?>(size)
}
