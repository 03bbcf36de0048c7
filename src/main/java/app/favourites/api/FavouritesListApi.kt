package app.favourites.api

import app.favourites.mapping.FavouritesRepository
import co.zenbevo.android.lib.favourites_api.model.FavouriteListModel
import io.reactivex.rxjava3.core.Completable
import org.koin.core.context.GlobalContext

/** The favourites server's list: an owner's list replaced by the items given. */
fun interface FavouritesListApi {
    fun updateList(ownerId: String, listId: String, list: FavouriteListModel): Completable
}

/** The list API the repository's updates go to, as Koin has it. */
val FavouritesRepository.api: FavouritesListApi
    get() = GlobalContext.get().get()
