package repository

import co.zenbevo.android.lib.favourites_api.model.FavouriteListModel
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * The favourites server: a user's list is fetched on the first sync, and an owner's list is
 * replaced by the items given (FavouritesRepository.api, for the repository's list updates), each
 * with the user's token when it is given.
 */
interface FavouritesApi {

    @GET("users/{userId}/favourites")
    fun fetchFavourites(
        @Header("Authorization") authorization: String,
        @Path("userId") userId: String
    ): Single<FavouriteListModel>

    @PUT("users/{ownerId}/favourites/{listId}")
    fun updateList(
        @Path("ownerId") ownerId: String,
        @Path("listId") listId: String,
        @Body list: FavouriteListModel,
        @Header("Authorization") authorization: String? = null
    ): Completable
}

/** The favourites server's API, reached through the repository's source; read by the sync. */
val app.favourites.mapping.FavouritesRepository.favouritesApi: FavouritesApi
    get() = favouriteMapper.api
