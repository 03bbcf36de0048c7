/*
 * Maps each upstream item to a Single chosen by mode: mode 0 runs a favourites sync, and any other
 * mode saves a list model's items and then emits that model.
 */
package app.favourites.mapping

import co.zenbevo.android.lib.favourites_api.model.FavouriteListModel
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.internal.operators.single.SingleDelayWithCompletable

class FavouriteSwitchFunction(
    val repository: FavouritesRepository,
    val mode: Int
) : Function<Any, Any> {
    override fun apply(response: Any): Any =
        when (mode) {
            // A failed sync becomes false, so an outer switchMapSingle stream is not ended by the
            // error.
            0 -> repository.syncFavourites().onErrorReturnItem(false)
            else -> {
                val model = response as FavouriteListModel
                val completable = (repository.stopLookup as RoomStopLookup).saveFavourites(model.items)
                SingleDelayWithCompletable(Single.just(model), completable)
            }
        }
}
