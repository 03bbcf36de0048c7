/*
 * Holds a list of travel token types that can be serialized to JSON and passed through an Android
 * Parcel. The parcel layout is an int count followed by each item in order, written by that item's
 * own writeToParcel. createFromParcel reads the same layout back, so the two methods must change
 * together.
 */
package co.zenbevo.android.lib.travel_tokens.model

import android.os.Parcel
import android.os.Parcelable
import kotlinx.serialization.Serializable

@Serializable
data class TravelTokenTypeListModel(
        val items: List<TravelTokenTypeModel>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Item count first, then each item in order
        dest.writeInt(items.size)
        items.forEach {
            // Items are written inline with no class marker, so the reader has to call
            // TravelTokenTypeModel.CREATOR directly.
            it.writeToParcel(dest, flags)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TravelTokenTypeListModel> = object : Parcelable.Creator<TravelTokenTypeListModel> {

            override fun createFromParcel(parcel: Parcel): TravelTokenTypeListModel {
                // The count sizes the list up front; for example, 3 reads three items in a row.
                val size = parcel.readInt()
                val items = ArrayList<TravelTokenTypeModel>(size)
                repeat(size) {
                    items.add(TravelTokenTypeModel.CREATOR.createFromParcel(parcel))
                }
                return TravelTokenTypeListModel(items)
            }

            override fun newArray(size: Int): Array<TravelTokenTypeListModel?> = arrayOfNulls(size)
        }

    }

}
