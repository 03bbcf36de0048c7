package favourites.entity

import co.zenbevo.android.lib.favourites_api.model.FavouriteType

/**
 * A row of the Favourite table, its fields in the table's column order. Timestamps are epoch
 * millis; the type is stored as its ordinal.
 */
data class FavouriteEntity(
    val favouriteId: String,
    val itemId: String,
    val name: String,
    val type: FavouriteType,
    val createdTimestamp: Long,
    val modifiedTimestamp: Long,
    val listOrder: Int,
    val deleted: Boolean,
    val synced: Boolean
)
