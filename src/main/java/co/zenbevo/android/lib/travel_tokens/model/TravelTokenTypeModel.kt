/*
 * Describes one travel token type (type, name, icon, optional provider and links) for JSON and
 * Parcel transport. writeToParcel and createFromParcel must agree field by field: type, name, the
 * icon inline, a nullable provider, and then a link count followed by each link.
 */
package co.zenbevo.android.lib.travel_tokens.model

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.networking.model.LinkModel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class TravelTokenTypeModel(
        val type: String,
        val name: String,
        val icon: TravelTokenIconModel,
        val tokenProvider: String? = null,
        @SerialName("_links") val _links: List<LinkModel>
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(name)
        // The icon is written inline with no class marker, which matches the reader's
        // parcelableCreator call.
        icon.writeToParcel(dest, flags)
        // writeString accepts null, so a missing provider comes back as null.
        dest.writeString(tokenProvider)
        // Link count first, then each link
        dest.writeInt(_links.size)
        _links.forEach {
            // writeParcelable stores the class name before the data, and readParcelable needs the
            // LinkModel class loader to resolve it.
            dest.writeParcelable(it, flags)
        }
    }

    override fun describeContents() = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TravelTokenTypeModel> = object : Parcelable.Creator<TravelTokenTypeModel> {

            override fun createFromParcel(parcel: Parcel): TravelTokenTypeModel {
                // type and name are written from non-null fields, so the !! fails only on a parcel
                // that this writeToParcel did not produce.
                val type = parcel.readString()!!
                val name = parcel.readString()!!
                val icon = parcelableCreator<TravelTokenIconModel>().createFromParcel(parcel)
                val tokenProvider = parcel.readString()
                val size = parcel.readInt()
                val links = ArrayList<LinkModel>(size)
                repeat(size) {
                    links.add(parcel.readParcelable(LinkModel::class.java.classLoader)!!)
                }
                return TravelTokenTypeModel(type, name, icon, tokenProvider, links)
            }

            override fun newArray(size: Int): Array<TravelTokenTypeModel?> = arrayOfNulls(size)
        }

    }

}
