/*
 * Carries the single favourite that a delete request targets.
 */
package app.manage.favourites

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel

data class DeleteEvent(
    val item: FavouriteItemModel
)
{
    override fun toString(): String = "Delete(item=$item)"
}
