/*
 * Turns either a list of local favourites or a signed-in user into a Completable that syncs
 * favourites, and the constructor's index chooses which. With index 0 the input is a
 * SyncOperation: it is logged at debug level, its items are checked against stored places, and the
 * list passes through a fixed chain of server, comparison and store steps. Any other index takes a
 * UserInfo. A first sync fetches the user's favourites from the server; otherwise every stored
 * Favourite row is wrapped in a SyncOperation and sent through a new index-0 instance.
 */
package co.zenbevo.android.lib.favourites_api.impl

import app.account.isSignedIn
import app.account.model.UserInfo
import app.account.model.UserToken
import androidx.room.RoomSQLiteQuery
import androidx.room.rxjava3.RxRoom
import co.zenbevo.android.lib.account_api.impl.ZenbeVoUserManager
import co.zenbevo.android.lib.favourites_api.impl.room.SyncOperation
import co.zenbevo.android.lib.favourites_api.impl.room.ZenbeVoFavouritesRoomStore
import co.zenbevo.android.lib.favourites_api.model.FavouriteListModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteModel
import co.zenbevo.android.lib.logging.LogLevel
import co.zenbevo.android.lib.persistence.store.StoreManager
import co.zenbevo.android.lib.search_api.place.impl.room.ZenbeVoPlacesRoomStore
import debugging.currentStackTrace
import extensions.authorization
import extensions.getBoolean
import favourites.PlaceStopLookup
import favourites.SetServerModelFunction
import favourites.SetStoredFromMemFunction
import favourites.SyncCompleteAction
import favourites.SyncResponseFunction
import favourites.ZenbeVoFavouritesManager
import favourites.entity.FavouriteEntity
import favourites.room.FavouriteQueryCallable
import filters.FilterItemsByStopExistsFunction
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.CompletableSource
import io.reactivex.rxjava3.core.SingleSource
import io.reactivex.rxjava3.functions.Function
import io.reactivex.rxjava3.schedulers.Schedulers
import app.logging2.LogMessage
import logger.Logger
import merging.ComparisonResultFunction
import storage.PersistentStoreManager
import repository.favouritesApi
import utils.loggerClass
import java.util.Date

class FavouritesSyncFunction(private val manager: ZenbeVoFavouritesManager, private val index: Int)
    : Function<Any, Completable> {

    override fun apply(input: Any): Completable = when (index) {
        0 -> {
            // Index decides which input type apply expects, so a SyncOperation sent to another
            // index, or a UserInfo sent to index 0, fails this cast with ClassCastException.
            val syncOperation = input as SyncOperation
            val loggerClass = loggerClass(manager)
            val level = LogLevel.DEBUG
            if (Logger.isEnabled(level)) {
                val elements = currentStackTrace("stackTrace")
                // Use the fifth frame, or the last one on shorter stacks
                val element = when {
                    elements.isEmpty() -> null
                    // Example: a stack of 3 frames gives elements[2], and a stack of 10 frames
                    // gives elements[4].
                    elements.size <= 4 -> elements[elements.size - 1]
                    else -> elements[4]
                }
                val text = "=== Syncing client favourites -> ${syncOperation.items}"
                Logger.log(LogMessage(text, level, Date(), Thread.currentThread().id,
                        Thread.currentThread().name, null, null, loggerClass,
                        element?.methodName ?: "n/a", element?.lineNumber ?: -1))
            }
            (manager.accountProvider as ZenbeVoUserManager).performWithUser { model: UserToken ->
                val favourites = syncOperation.items
                // The chain runs inside the performWithUser lambda, so its UserToken reaches
                // ComparisonResultFunction together with the original SyncOperation. firstOrError
                // keeps only the first emitted list of places, and each flatMap works on the
                // FavouriteListModel that the step before it produced.
                val stopLookup = manager.stopLookup as PlaceStopLookup
                // Look up the stored places for the favourites' item ids
                (stopLookup.placesStore as ZenbeVoPlacesRoomStore)
                        .findPlaces(favourites.map { it.itemId })
                        .firstOrError()
                        .map(FilterItemsByStopExistsFunction(favourites, 1))
                        .flatMap(SetServerModelFunction(manager, 1) as Function<List<FavouriteModel>, SingleSource<FavouriteListModel>>)
                        .flatMap(ComparisonResultFunction(manager, model, syncOperation, 17) as Function<FavouriteListModel, SingleSource<FavouriteListModel>>)
                        .flatMap(SetStoredFromMemFunction(manager, 2) as Function<FavouriteListModel, SingleSource<FavouriteListModel>>)
                        .flatMap(SetServerModelFunction(manager, 3) as Function<FavouriteListModel, SingleSource<FavouriteListModel>>)
                        .flatMapCompletable(SetStoredFromMemFunction(manager, 3) as Function<FavouriteListModel, CompletableSource>)
            }
        }
        else -> {
            val userInfoModel = input as UserInfo
            when (userInfoModel.isSignedIn()) {
                true -> {
                    val store = (manager.storeManager as PersistentStoreManager).getStore(StoreManager.StoreType.USER)
                    // A missing flag reads as null and then as false, so isFirstSync stays true
                    // until true is stored under this key; this function only reads it.
                    val isFirstSync = !(getBoolean(store, "key_first_sync_successful_1") ?: false)
                    val completable: Completable = when (isFirstSync) {
                        // SyncCompleteAction runs only when the fetch, SyncResponseFunction and
                        // SetServerModelFunction all finish without error; an error at any step
                        // skips it and fails the Completable.
                        true -> (manager.accountProvider as ZenbeVoUserManager).performWithUser { model: UserToken ->
                            manager.favouritesApi.fetchFavourites(authorization(model), model.user.id)
                                    .flatMap(SyncResponseFunction(manager, 1) as Function<FavouriteListModel, SingleSource<FavouriteListModel>>)
                                    .flatMapCompletable(SetServerModelFunction(manager, 2) as Function<FavouriteListModel, CompletableSource>)
                                    .doOnComplete(SyncCompleteAction(manager, 3))
                        }
                        false -> {
                            val roomStore = manager.favouritesStore as ZenbeVoFavouritesRoomStore
                            val dao = roomStore.favouriteDao()
                            val query = RoomSQLiteQuery.acquire("SELECT * FROM Favourite", 0)
                            // This observable re-emits whenever the Favourite table changes, but
                            // firstOrError keeps only the current rows, so each call syncs one
                            // snapshot and ends instead of following later changes.
                            val storedFavourites = RxRoom.createObservable(dao.database, false,
                                    arrayOf("Favourite"), FavouriteQueryCallable(dao, query, 0))
                            val io = Schedulers.io()
                            // subscribeOn(io) makes the table read run on the io scheduler rather
                            // than on the subscribing thread.
                            storedFavourites.firstOrError()
                                    .observeOn(io)
                                    .subscribeOn(io)
                                    .map { entities -> SyncOperation(ZenbeVoFavouritesRoomStore.toFavouriteModels(roomStore, entities as List<FavouriteEntity>)) }
                                    .flatMapCompletable(FavouritesSyncFunction(manager, 0))
                        }
                    }
                    completable
                }
                // This is thrown from apply itself rather than returned as a failed Completable;
                // when apply runs as an RxJava mapper, as in flatMapCompletable, the operator
                // turns it into an error signal.
                false -> throw IllegalStateException("User not signed in")
            }
        }
    }

}
