/*
 * Rx mapping step that joins the captured items with the incoming value in the way chosen by kind.
 */
package app.manage.favourites

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteModel
import co.zenbevo.android.lib.search_api.impl.model.place.PlaceModel
import io.reactivex.rxjava3.functions.Function

class FavouritesMapper(
    val items: List<*>,
    val kind: Int
) : Function<Any, Any> {

    override fun apply(value: Any): Any {
        when (kind) {
            0 -> {
                val model = value as FavouriteItemModel
                val list = items as MutableList<FavouriteItemModel>
                // Null positions count as 0, and the new model goes before the first item at or
                // after it, so it wins ties: positions [1,3,5] with a new 3 give [1,new 3,3,5].
                val index = list.indexOfFirst { (it.position ?: 0) >= (model.position ?: 0) }
                // Falls back to the end of the list when no item sorts at or after the new one
                list.add(if (index >= 0) index else list.size, model)
                // The captured list is changed in place and returned, so it must be mutable or add
                // throws.
                return list
            }
            1 -> {
                val places = value as List<PlaceModel>
                return items.map { item ->
                    val favourite = item as FavouriteModel
                    // The first place with a matching id wins, and favourites with no match pass
                    // through unchanged.
                    val place = places.firstOrNull { it.placeId == favourite.itemId }
                    if (place != null) favourite.copy(place = place) else favourite
                }
            }
            else -> {
                val scheduledWorkTags = value as Set<*>
                // Any other kind pairs the unchanged items with the set.
                return Pair(items, scheduledWorkTags)
            }
        }
    }
}
