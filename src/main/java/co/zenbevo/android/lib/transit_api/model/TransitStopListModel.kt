/*
 * Wraps a list of transit stops for kotlinx serialization, where it reads the JSON key "items",
 * and for Android parcels. Equality and hashing delegate to the list, and writeToParcel emits the
 * size followed by each stop's own fields.
 */
package co.zenbevo.android.lib.transit_api.model

import android.os.Parcel
import android.os.Parcelable
import app.enums.TransitModelCreator
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import parceling.ParcelUtils

@Serializable
class TransitStopListModel(
        @SerialName(value = "items")
        val stops: List<TransitStopModel>
) : Parcelable {

    override fun equals(other: Any?): Boolean = when {
        // @formatter:off
        this === other                  -> true
        other !is TransitStopListModel  -> false
        this.stops != other.stops       -> false
        // @formatter:on
        else                            -> true
    }

    override fun hashCode(): Int {
        return stops.hashCode()
    }

    override fun toString() = "TransitStopListModel(stops=${stops.toString()})"

    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        // Writes the list size, then yields the stops to write
        ParcelUtils.writeListSizeAndIterator(this@TransitStopListModel.stops, this).forEach {
            (it as TransitStopModel).writeToParcel(this, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        /**
         * Creator 11 must produce this type for the unchecked cast to hold.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<TransitStopListModel> =
                TransitModelCreator(11) as Parcelable.Creator<TransitStopListModel>
    }
}
