/*
 * Sealed, serializable hierarchy that pairs a stored FavouriteModel with the detail of what it
 * points at: a custom location, a place or a transit stop. Each subclass is also Parcelable, and
 * each detail may be null.
 */
package co.zenbevo.android.lib.favourites_api.model

import android.os.Parcelable
import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * A [FavouriteItemModel] is the superclass for all item types.
 */
@Serializable
sealed class FavouriteItemModel {

    /**
     * The stored favourite record, which each subclass takes through its constructor.
     */
    abstract val item: FavouriteModel

    /**
     * Read from item.itemId on each access, so it names the favourited target, not the
     * favouriteId.
     */
    val id: String get() = item.itemId

    @Serializable
    @Parcelize
    class CustomLocation(
            override val item: FavouriteModel,
            val customLocation: AgencyCustomLocationModel?
    ) : FavouriteItemModel(), Parcelable

    @Serializable
    @Parcelize
    class Place(
        override val item: FavouriteModel,
        val place: PlaceModel?
    ) : FavouriteItemModel(), Parcelable

    @Serializable
    @Parcelize
    class TransitStop(
        override val item: FavouriteModel,
        val transitStop: TransitStopModel?
    ) : FavouriteItemModel(), Parcelable


}
