package favourites

import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import co.zenbevo.android.lib.favourites_api.impl.room.ZenbeVoFavouritesRoomStore
import co.zenbevo.android.lib.favourites_api.model.FavouriteListModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteModel
import extensions.authorization
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import repository.favouritesApi

/**
 * The steps of the favourites sync that set a list from or to the server, chosen by [kind]:
 * 1 makes the client's favourites the list to compare with the server's, 2 stores the server's
 * list in place of the stored one, and 3 puts the merged list on the server (as the user's list
 * [USER_LIST_ID]) and passes it on.
 */
class SetServerModelFunction(private val manager: ZenbeVoFavouritesManager, private val kind: Int) : Function<Any, Any> {

    override fun apply(input: Any): Any = when (kind) {
        1 -> Single.just(FavouriteListModel(null, input as List<FavouriteModel>))
        2 -> (manager.favouritesStore as ZenbeVoFavouritesRoomStore).replaceFavourites(input as FavouriteListModel)
        else -> {
            val model = input as FavouriteListModel
            (manager.accountProvider as ZenbeVoUserManager).performWithTokenSingle { token ->
                manager.favouritesApi.updateList(token.user.id, USER_LIST_ID, model, authorization(token)).toSingleDefault(model)
            }
        }
    }

    companion object {
        const val USER_LIST_ID = "favourites"
    }
}
