/*
 * Holds a list of search items with its links, decoded from JSON with SearchItemSerializer picking
 * each item's subtype, and parcels itself by hand. Each list is written as a count followed by
 * that many parcelables, and CREATOR reads them back in the same order, so both sides must stay in
 * step.
 */
package co.zenbevo.android.lib.search_api.impl.model

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.networking.model.LinkModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SearchListModel(
	val items: List<@Serializable(with = SearchItemSerializer::class) SearchItemModel>,
	@SerialName("_links") val _links: List<LinkModel>,
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(items.size)
		items.forEach { item ->
			dest.writeParcelable(item, flags)
		}
		dest.writeInt(_links.size)
		_links.forEach { link ->
			dest.writeParcelable(link, flags)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<SearchListModel> = object : Parcelable.Creator<SearchListModel> {
			override fun createFromParcel(parcel: Parcel) =
				SearchListModel(
					MutableList(parcel.readInt()) { parcel.readParcelable<SearchItemModel>(SearchItemModel::class.java.classLoader)!! },
					MutableList(parcel.readInt()) { parcel.readParcelable<LinkModel>(LinkModel::class.java.classLoader)!! }
				)

			override fun newArray(size: Int) = arrayOfNulls<SearchListModel>(size)
		}
	}
}
