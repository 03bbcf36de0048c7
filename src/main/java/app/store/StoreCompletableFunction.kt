package app.store

import co.zenbevo.android.lib.favourites_api.impl.room.ZenbeVoFavouritesRoomStore
import co.zenbevo.android.lib.favourites_api.model.FavouriteModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.functions.Function

/**
 * Kind 3: writes one favourite into the favourites store (insert or replace, unsynced, so the next
 * sync uploads it). Other kinds are not used.
 */
class StoreCompletableFunction(val kind: Int, val store: Any) : Function<FavouriteModel, CompletableSource> {
    override fun apply(model: FavouriteModel): CompletableSource = when (kind) {
        3 -> {
            val favourites = store as ZenbeVoFavouritesRoomStore
            Completable.fromAction {
                favourites.dao().insertAdapter.insert(listOf(ZenbeVoFavouritesRoomStore.toEntity(model, model.order ?: 0)))
            }
        }
        else -> throw IllegalStateException("StoreCompletableFunction kind $kind")
    }
}
