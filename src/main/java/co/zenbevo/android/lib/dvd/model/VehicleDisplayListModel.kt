/*
 * Wraps a page of vehicle display models together with its links, for kotlinx serialization or an
 * Android Parcel. Equality and hashing follow the two lists element by element, in order. The
 * companion offers two ways to build a new model with other items but the same links.
 */
package co.zenbevo.android.lib.dvd.model

import android.os.Parcel
import android.os.Parcelable
import app.parcel.ModelParcelCreator
import app.util.InteropUtils
import co.zenbevo.android.lib.networking.model.LinkModel
import kotlinx.serialization.Serializable

@Serializable
class VehicleDisplayListModel(
    val items: List<VehicleDisplayModel>,
    val _links: List<LinkModel>,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list is written as its size followed by its elements
        InteropUtils.writeListSizeAndIterator(items, dest).forEachRemaining { it.writeToParcel(dest, flags) }
        // Links go through writeParcelable, which also writes each element's class name, while the
        // items above are written inline by their own writeToParcel, so a reader has to know the
        // item type.
        InteropUtils.writeListSizeAndIterator(_links, dest).forEachRemaining { dest.writeParcelable(it, flags) }
    }

    override fun describeContents() = 0

    override fun hashCode(): Int {
        var result = items.hashCode()
        result = result * 31 + _links.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is VehicleDisplayListModel) {
            return false
        }

        if (items != other.items) {
            return false
        }
        return _links == other._links
    }

    override fun toString(): String {
        return "VehicleDisplayListModel(items=$items, _links=$_links)"
    }

    /** The vehicles on display (the items). */
    val vehicles: List<VehicleDisplayModel>
        get() = items

    companion object {

        /** A copy of [model] that shows [vehicles] instead, with the same links. */
        @JvmStatic
        fun copyWithVehicles(model: VehicleDisplayListModel, vehicles: List<VehicleDisplayModel>): VehicleDisplayListModel =
            VehicleDisplayListModel(vehicles, model._links)

        @JvmField val CREATOR = ModelParcelCreator(17) as Parcelable.Creator<VehicleDisplayListModel>

        @JvmStatic
        fun VehicleDisplayListModel.withItems(newContent: ArrayList<VehicleDisplayModel>): VehicleDisplayListModel {
            // The new model keeps newContent itself rather than a copy, so later changes to that
            // list show in the result, which matches what copyWithVehicles gives.
            return VehicleDisplayListModel(newContent, this._links)
        }

    }
}
