package app.functions

import co.zenbevo.android.lib.favourites_api.impl.room.ZenbeVoFavouritesRoomStore
import co.zenbevo.android.lib.favourites_api.model.FavouriteModel
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 12: places [model] at the position read from the store (the count query's result, i.e.
 * after the favourites already stored). Other kinds are not used.
 */
class FavouriteMapper(val store: Any, val kind: Int, val model: FavouriteModel) : Function<Any, FavouriteModel> {
    override fun apply(t: Any): FavouriteModel = when (kind) {
        12 -> ZenbeVoFavouritesRoomStore.withPosition(model, t as Int)
        else -> throw IllegalStateException("FavouriteMapper kind $kind")
    }
}
