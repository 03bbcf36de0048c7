/*
 * Rebuilds a PlaceModel from a Parcel by reading its fields in a fixed order that the writing side
 * must match.
 */
package place

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.networking.model.LinkModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceType
import app.util.InteropUtils

class PlaceModelCreator : Parcelable.Creator<PlaceModel> {
  override fun createFromParcel(parcel: Parcel): PlaceModel {
    var placeId = parcel.readString()
    var location = parcel.readParcelable<LocationModel?>(PlaceModel::class.java.getClassLoader())
    var name = parcel.readString()
    var region = parcel.readString()
    var description = parcel.readString()
    // Place type is preceded by a presence int: 0 means null, otherwise the enum name follows as a
    // string.
    var type = if (parcel.readInt() == 0) null else PlaceType.valueOf(parcel.readString()!!)
    var category = parcel.readString()
    var journeyNodeId = parcel.readString()

    // Links are size-prefixed, and the loop runs until the helper's returned index equals that
    // size.
    var size = parcel.readInt()
    var links = ArrayList<LinkModel>(size)
    var index = 0
    val count = size

    while (index != count) {
      index = InteropUtils.readParcelableByClass(PlaceModel::class.java, parcel, links, index, 1)
    }

    // A missing place ID, location, name or journey node ID throws at the !! checks.
    return PlaceModel(placeId!!, location!!, name!!, region, description, type, category, journeyNodeId!!, links)
  }

  override fun newArray(size: Int): Array<PlaceModel?> = arrayOfNulls(size)
}
