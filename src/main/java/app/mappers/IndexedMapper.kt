package app.mappers

import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteListModel
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 8 (FavouritesSyncMapper): the server's favourites list, keeping the favourites whose stop,
 * place or custom location the local stores could load (guess: the loaded items, in their order).
 */
class IndexedMapper(private val kind: Int, private val owner: Any) : Function<Any, Any> {
    override fun apply(value: Any): Any = when (kind) {
        8 -> {
            val server = owner as FavouriteListModel
            @Suppress("UNCHECKED_CAST")
            FavouriteListModel(server.lastEvent, (value as List<FavouriteItemModel>).map { it.favourite })
        }
        else -> throw IllegalStateException("IndexedMapper kind $kind")
    }
}
