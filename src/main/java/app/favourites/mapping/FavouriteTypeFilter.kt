package app.favourites.mapping

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteType
import io.reactivex.rxjava3.functions.Function

/** Keeps the favourites of [type]; a null type keeps them all. */
class FavouriteTypeFilter(private val type: FavouriteType?) : Function<Any, List<FavouriteItemModel>> {
    override fun apply(items: Any): List<FavouriteItemModel> =
        (items as List<*>).filterIsInstance<FavouriteItemModel>().filter { type == null || it.favourite.type == type }
}
