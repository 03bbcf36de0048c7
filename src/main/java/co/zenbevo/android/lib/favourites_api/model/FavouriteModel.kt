package co.zenbevo.android.lib.favourites_api.model

import android.os.Parcelable
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import co.zenbevo.android.lib.transit_api.model.TransitStopModel
import java.time.ZonedDateTime
import java.util.UUID
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import serialization.ZonedDateTimeSerializer

/**
 * Represents a user's favourite item.
 */
@Serializable
@Parcelize
data class FavouriteModel(
        val favouriteId: String = UUID.randomUUID().toString(),
        val itemId: String,
        val name: String,
        val type: FavouriteType = FavouriteType.UNKNOWN,
        @Serializable(with = ZonedDateTimeSerializer::class)
        val createdTimestamp: ZonedDateTime,
        @Serializable(with = ZonedDateTimeSerializer::class)
        val modifiedTimestamp: ZonedDateTime = createdTimestamp,
        val order: Int? = null,
        val place: PlaceModel? = null,
        val transitStop: TransitStopModel? = null,
        val deleted: Boolean = false
) : Parcelable {

    /** A new favourite of [favouriteType] for the item [favouriteItemId], shown as [displayName], created at [createdDate]. */
    constructor(favouriteItemId: String, favouriteType: FavouriteType, createdDate: ZonedDateTime, displayName: String) :
        this(itemId = favouriteItemId, name = displayName, type = favouriteType, createdTimestamp = createdDate)

    /** The favourite item's id ([itemId]). */
    val favouriteItemId: String get() = itemId

    /** The kind of item ([type]). */
    val favouriteType: FavouriteType get() = type

    /** Where the favourite stands in the user's list ([order]); null before it is placed. */
    val position: Int? get() = order

    /**
     * Equality covers only itemId and type. favouriteId, name, timestamps, order, payloads and
     * deleted are ignored, so two records for the same item compare equal in sets and distinct().
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as FavouriteModel
        return this.itemId == other.itemId
                && this.type == other.type
    }

    /**
     * Must stay in step with equals: hash only itemId and type.
     */
    override fun hashCode(): Int {
        var result = itemId.hashCode()
        result = result * 31 + type.hashCode()
        return result
    }

    /** The name the item has before the user renames it: the stop's or the place's own name. */
    fun defaultName(): String = transitStop?.name ?: place?.name ?: name

    /** A copy renamed to [name], modified at [updatedAt] (the favourite editor's save). */
    fun copy(name: String, updatedAt: ZonedDateTime): FavouriteModel = copy(name = name, modifiedTimestamp = updatedAt)

    /** A copy with the list position [settings] (the favourites list's reorder). */
    fun copy(settings: Int): FavouriteModel = copy(order = settings)
}
