package favourites

import app.favourites.mapping.FavouritesSyncer
import co.zenbevo.android.lib.favourites_api.impl.room.ZenbeVoFavouritesRoomStore
import co.zenbevo.android.lib.favourites_api.model.FavouriteListModel
import io.reactivex.rxjava3.functions.Function

/**
 * The steps that store a list held in memory, chosen by [kind]: 1 and 2 save the stops and places
 * its favourites carry and pass the list on, any other stores the list in place of the stored one.
 */
class SetStoredFromMemFunction(private val manager: ZenbeVoFavouritesManager, private val kind: Int) : Function<Any, Any> {

    override fun apply(input: Any): Any {
        val model = input as FavouriteListModel
        return when (kind) {
            1, 2 -> (manager.stopLookup as FavouritesSyncer).saveFavourites(model.items).toSingleDefault(model)
            else -> (manager.favouritesStore as ZenbeVoFavouritesRoomStore).replaceFavourites(model)
        }
    }
}
