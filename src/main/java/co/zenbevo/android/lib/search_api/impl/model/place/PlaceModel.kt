/*
 * Holds one search-result place and lets it travel either as JSON through kotlinx serialization or
 * across Android Parcels. writeToParcel flattens the fields in a fixed order, putting a presence
 * flag before the optional place type and a count before the links. The CREATOR in the companion
 * is what turns such a Parcel back into an object, so any reader must consume the fields in this
 * same order. equals and hashCode compare and mix the same nine constructor properties. The
 * address and id getters are derived and take no part in either.
 */
package co.zenbevo.android.lib.search_api.impl.model.place

import android.os.Parcel
import android.os.Parcelable
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.networking.model.LinkModel
import kotlinx.serialization.Serializable
import place.PlaceModelCreator

@Serializable
public class PlaceModel(

        public val placeId: String,
        public val location: LocationModel,
        public val name: String,
        public val region: String? = null,
        public val description: String? = null,

        /**
         * The type of place.
         */
        public val placeType: PlaceType? = null,

        /**
         * The place category.
         */
        public val category: String? = null,

        public val journeyNodeId: String,

        public val _links: List<LinkModel>

) : Parcelable {

    /** The place's address line, as the journey rows show it: its description, else its region. */
    val address: String? get() = description ?: region

    /** The place's id, under the name the favourites code uses for every item's id. */
    val id: String get() = placeId

    override fun toString(): String {
        return "PlaceModel(placeId=$placeId, location=$location, name=$name, region=$region, description=$description, " +
                "type=$placeType, category=$category, journeyNodeId=$journeyNodeId, _links=$_links)"
    }

    /**
     * Returning 0 declares that the parcelled contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(placeId)
        dest.writeParcelable(location, flags)
        dest.writeString(name)
        dest.writeString(region)
        dest.writeString(description)
        // A nullable place type gets a 0/1 marker so the reader knows whether a name follows,
        // while the nullable strings rely on writeString accepting null.
        if (placeType == null) {

            dest.writeInt(0)
        } else {

            dest.writeInt(1)

            dest.writeString(placeType.name)
        }
        dest.writeString(category)
        dest.writeString(journeyNodeId)

        val linksI = _links

        // Size first, then each link
        dest.writeInt(linksI.size)
        for (link in linksI) {
            dest.writeParcelable(link as Parcelable, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PlaceModel) {
            return false
        }

        val o = other as PlaceModel
        if (placeId != o.placeId) {
            return false
        }
        if (location != o.location) {
            return false
        }
        if (name != o.name) {
            return false
        }
        if (region != o.region) {
            return false
        }
        if (description != o.description) {
            return false
        }
        if (placeType != o.placeType) {
            return false
        }
        if (category != o.category) {
            return false
        }
        if (journeyNodeId != o.journeyNodeId) {
            return false
        }
        // List equality is element by element and order-sensitive, so the same links in another
        // order make two places unequal.
        if (_links != o._links) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = placeId.hashCode()
        result = 31 * result + location.hashCode()
        result = 31 * result + name.hashCode()
        // Each step multiplies the running value by 31 before adding; a null optional field adds
        // 0, so when region is null this line just leaves 31 times the previous result.
        result = 31 * result + (region?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (placeType?.hashCode() ?: 0)
        result = 31 * result + (category?.hashCode() ?: 0)
        result = 31 * result + journeyNodeId.hashCode()
        result = 31 * result + _links.hashCode()
        return result
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PlaceModel> = PlaceModelCreator()
    }
}
