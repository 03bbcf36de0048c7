/*
 * Rebuilds a SearchItemModel.Place by passing the parcel straight to PlaceModel.CREATOR, so the
 * place fields are read inline rather than as a nested parcelable.
 */
package co.zenbevo.android.lib.search_api.impl.model

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel

class PlaceCreator : Parcelable.Creator<SearchItemModel.Place> {
	override fun createFromParcel(parcel: Parcel) =
			SearchItemModel.Place(
					PlaceModel.CREATOR.createFromParcel(parcel)
			)

	override fun newArray(size: Int) = arrayOfNulls<SearchItemModel.Place?>(size)
}
