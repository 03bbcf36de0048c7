package app.manage.favourites

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel

/**
 * A favourites list row made of one favourite plus an optional distance string.
 */
data class FavouriteListItem(
    val item: FavouriteItemModel,
    val distance: String?
)
{
    override fun toString(): String = "ListItem(item=$item, distance=$distance)"
}
