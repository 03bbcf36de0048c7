package merging

import app.account.model.UserToken
import co.zenbevo.android.lib.favourites_api.impl.room.SyncOperation
import co.zenbevo.android.lib.favourites_api.model.FavouriteListModel
import co.zenbevo.android.lib.favourites_api.model.FavouriteModel
import extensions.authorization
import favourites.ZenbeVoFavouritesManager
import io.reactivex.rxjava3.functions.Function
import repository.favouritesApi
import java.time.ZonedDateTime

/**
 * Kind 17: fetches the user's list from the server and merges the client list into it. Of two
 * favourites with the same id the one modified last wins; the merged list's last event is the later
 * of the server's and the client changes' ([SyncOperation.lastModifiedTimestamp]).
 */
class ComparisonResultFunction(
    private val manager: ZenbeVoFavouritesManager,
    private val token: UserToken,
    private val syncOperation: SyncOperation,
    private val kind: Int
) : Function<Any, Any> {

    override fun apply(client: Any): Any {
        val clientList = client as FavouriteListModel
        return manager.favouritesApi.fetchFavourites(authorization(token), token.user.id).map { server ->
            val merged = LinkedHashMap<String, FavouriteModel>()
            (server.items + clientList.items).forEach { item ->
                val kept = merged[item.favouriteId]
                if (kept == null || item.modifiedTimestamp.isAfter(kept.modifiedTimestamp)) merged[item.favouriteId] = item
            }
            val clientChange = syncOperation.lastModifiedTimestamp.value as ZonedDateTime?
            val lastEvent = listOfNotNull(server.lastEvent, clientChange).maxOrNull()
            FavouriteListModel(lastEvent, merged.values.toList())
        }
    }
}
