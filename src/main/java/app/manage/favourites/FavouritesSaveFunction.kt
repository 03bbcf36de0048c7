/*
 * Rx step that takes a favourites list and returns a Single. Kind 0 stores the list through the
 * Room store and then runs a sync action. Any other kind waits for the next refresh request and
 * inserts it into the list with FavouritesMapper kind 0, which is the path FavouritesClickListener
 * uses.
 */
package app.manage.favourites

import app.favourites.mapping.FavouritesRepository
import app.favourites.mapping.FavouritesSyncAction
import app.util2.DateTimeUtils
import co.zenbevo.android.lib.favourites_api.impl.room.ZenbeVoFavouritesRoomStore
import co.zenbevo.android.lib.favourites_api.model.FavouriteItemModel
import favourites.room.DeleteNotInListCallable
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers

class FavouritesSaveFunction(
    val viewModel: ManageFavouritesViewModel,
    val kind: Int
) : Function<List<FavouriteItemModel>, Single<out Any>> {

    override fun apply(items: List<FavouriteItemModel>)
            : Single<out Any> {
        when (kind) {
            0 -> {
                // Kind 0 needs the repository and its store to be these concrete types, or the
                // casts throw ClassCastException.
                val favouritesRepository = viewModel.favouritesRepository as FavouritesRepository

                val favModels = items.map(FavouriteItemModel::toFavourite)

                val store = favouritesRepository.favouritesStore as ZenbeVoFavouritesRoomStore
                val dao = store.favouriteDao()
                // Each favourite is stamped with the current time and stored with its list position
                val entities = favModels.mapIndexed { index, favourite ->
                    ZenbeVoFavouritesRoomStore.toEntity(
                        favourite.copy(modifiedTimestamp = DateTimeUtils.now(store.clock)),
                        index
                    )
                }
                // Read from the clock a second time, so it can be later than the timestamps on the
                // entities.
                val updatedAtMillis = DateTimeUtils.now(store.clock).toInstant().toEpochMilli()
                // The callable receives the DAO, a copy of the entity list and this time in epoch
                // milliseconds.
                val completable = Completable.fromCallable(DeleteNotInListCallable(dao, ArrayList(entities), updatedAtMillis))

                // The database work runs on the io scheduler. Only after it completes does the
                // sync action run, and its return value becomes the Single's item, while a failing
                // callable becomes the Single's error.
                return completable
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .toSingle { FavouritesSyncAction(favouritesRepository, 0).run() }
            }
            else -> {
                // Takes only the next request and errors if the stream completes without one.
                return viewModel.refreshRequests
                    .firstOrError()
                    .map(FavouritesMapper(items, 0))
            }
        }
    }
}
