/*
 * Rebuilds a SearchItemModel.CustomLocation from a parcel by reading one nested
 * AgencyCustomLocationModel parcelable and supplies typed arrays for parcel array reads.
 */
package co.zenbevo.android.lib.search_api.impl.model

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel

class CustomLocationCreator : Parcelable.Creator<SearchItemModel.CustomLocation> {
	/**
	 * The !! throws when the parcel holds null where the nested model should be.
	 */
	override fun createFromParcel(parcel: Parcel) =
			SearchItemModel.CustomLocation(
					parcel.readParcelable<AgencyCustomLocationModel>(
							SearchItemModel.CustomLocation::class.java.classLoader
					)!!
			)

	override fun newArray(size: Int) = arrayOfNulls<SearchItemModel.CustomLocation?>(size)
}
