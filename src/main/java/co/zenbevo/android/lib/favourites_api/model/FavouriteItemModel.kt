package co.zenbevo.android.lib.favourites_api.model

import android.os.Parcelable

import co.zenbevo.android.lib.agencies_api.model.AgencyCustomLocationModel
import co.zenbevo.android.lib.location.LocationModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel

import java.time.ZonedDateTime

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Each subtype pairs a FavouriteModel with its target: name, position and id come from the
 * favourite, while label and location come from the stop, custom location or place.
 *
 * A [FavouriteItemModel] is the superclass for all item types. The class is sealed, so a when
 * over its subclasses is exhaustive without an else branch.
 */
@Serializable
sealed class FavouriteItemModel : Parcelable {
    abstract val favourite: FavouriteModel
    abstract val position: Int?
    abstract val name: String
    abstract val label: String
    abstract val location: LocationModel

    /** The wrapped favourite, under the name that the other half of the callers read. */
    val item: FavouriteModel get() = favourite

    /** The wrapped favourite record (as the manage screen's save step reads it). */
    fun toFavourite(): FavouriteModel = favourite

    /**
     * This is the favourited item's itemId, not the record's favouriteId.
     */
    val id: String get() = favourite.itemId

    /**
     * A null position or name keeps the current value, and time always replaces createTime. Only
     * the wrapped favourite changes, so the target stays the same.
     */
    abstract fun copy(position: Int? = null, name: String? = null, time: ZonedDateTime): FavouriteItemModel

    /**
     * The favourite record's own id and its name, which tell two list entries apart when a list is
     * compared: equality covers only the item, so a renamed favourite differs by its key.
     */
    fun key(): String = favourite.favouriteId + "/" + favourite.name

    /** The favourite's place in the user's order (null when never ordered). */
    fun order(): Int? = favourite.order

    /**
     * The same item with [order] as the favourite's order and [updatedAt] as its modified time (a
     * reorder); the target stays the same.
     */
    fun copyWith(order: Int?, updatedAt: ZonedDateTime): FavouriteItemModel {
        val updated = favourite.copy(order = order, modifiedTimestamp = updatedAt)
        return when (this) {
            is TransitStop -> copy(favourite = updated)
            is CustomLocation -> copy(favourite = updated)
            is Place -> copy(favourite = updated)
        }
    }

    @Serializable
    @Parcelize
    data class TransitStop(
        override val favourite: FavouriteModel,
        val stop: TransitStopModel
    ) : FavouriteItemModel() {
        override val name: String get() = favourite.name
        override val label: String get() = stop.name
        override val location: LocationModel get() = stop.location
        val transitStop: TransitStopModel get() = stop
        override val position: Int? get() = favourite.order

        override fun copy(
            position: Int?,
            name: String?,
            time: ZonedDateTime
        ): FavouriteItemModel {
            // Naming the favourite argument selects the generated data-class copy, not this
            // override, so this does not recurse.
            return copy(
                favourite = favourite.copy(
                    name = name ?: favourite.name,
                    createdTimestamp = time,
                    order = position ?: favourite.order
                )
            )
        }

        // Only the stop's id contributes to the hash, not the whole stop.
        override fun hashCode(): Int {
            // For example, a favourite hash of 2 and a stop id hash of 5 give 2 * 31 + 5 = 67.
            return favourite.hashCode() * 31 + stop.id.hashCode()
        }
    }

    @Serializable
    @Parcelize
    data class CustomLocation(
        override val favourite: FavouriteModel,
        val customLocation: AgencyCustomLocationModel
    ) : FavouriteItemModel() {
        override val name: String get() = favourite.name
        override val label: String get() = customLocation.name
        override val location: LocationModel get() = customLocation.location
        override val position: Int? get() = favourite.order

        override fun copy(
            position: Int?,
            name: String?,
            time: ZonedDateTime
        ): FavouriteItemModel {
            return copy(
                favourite = favourite.copy(
                    name = name ?: favourite.name,
                    createdTimestamp = time,
                    order = position ?: favourite.order
                )
            )
        }
    }

    @Serializable
    @Parcelize
    data class Place(
        override val favourite: FavouriteModel,
        val place: PlaceModel
    ) : FavouriteItemModel() {
        override val name: String get() = favourite.name
        override val label: String get() = place.name
        override val location: LocationModel get() = place.location
        override val position: Int? get() = favourite.order

        override fun copy(
            position: Int?,
            name: String?,
            time: ZonedDateTime
        ): FavouriteItemModel {
            return copy(
                favourite = favourite.copy(
                    name = name ?: favourite.name,
                    createdTimestamp = time,
                    order = position ?: favourite.order
                )
            )
        }
    }
}
