/*
 * Holds a page of passenger trips together with its _links entries and moves both lists through an
 * Android Parcel. Each list is written as a count followed by its elements, items first and links
 * second, and createFromParcel reads them back in the same order. Trips go through their own
 * writeToParcel and PassengerTripModel's CREATOR. Links go through writeParcelable and
 * readParcelable.
 */
package co.zenbevo.android.lib.trips.models

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.networking.model.LinkModel

@kotlinx.serialization.Serializable
class PassengerTripListModel(
    val items: List<PassengerTripModel>,
    @kotlinx.serialization.SerialName(value = "_links")
    val links: List<LinkModel>
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PassengerTripListModel> =
            object : Parcelable.Creator<PassengerTripListModel> {
                override fun createFromParcel(parcel: Parcel): PassengerTripListModel {
                    // Neither list has a null flag because both fields are non-null. The count
                    // comes first, and a count of 0 gives an empty list.
                    val itemsSize = parcel.readInt()
                    val items = ArrayList<PassengerTripModel>(itemsSize)
                    for (index in 0 until itemsSize) {
                        items.add(PassengerTripModel.CREATOR.createFromParcel(parcel))
                    }
                    val linksSize = parcel.readInt()
                    val links = ArrayList<LinkModel>(linksSize)
                    for (index in 0 until linksSize) {
                        // readParcelable needs LinkModel's class loader to resolve the class that
                        // writeParcelable recorded. The !! holds because the written list holds
                        // only non-null links.
                        links.add(parcel.readParcelable<LinkModel>(LinkModel::class.java.classLoader)!!)
                    }
                    return PassengerTripListModel(items, links)
                }

                override fun newArray(size: Int): Array<PassengerTripListModel?> = arrayOfNulls(size)
            }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(this.items.size)
        val itemsSizeIterator = this.items.iterator()
        while (itemsSizeIterator.hasNext()) {
            itemsSizeIterator.next().writeToParcel(out, flags)
        }
        out.writeInt(this.links.size)
        val linksSizeIterator = this.links.iterator()
        while (linksSizeIterator.hasNext()) {
            out.writeParcelable(linksSizeIterator.next(), flags)
        }
    }

    override fun toString(): String {
        // The links field prints under its serialized name _links, matching the SerialName
        // annotation.
        return "PassengerTripListModel(items=$items, _links=$links)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other?.javaClass != javaClass) {
            return false
        }

        other as PassengerTripListModel

        if (items != other.items) {
            return false
        } else if (links != other.links) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var hash = items.hashCode() * 31
        hash += links.hashCode()
        return hash
    }
}
